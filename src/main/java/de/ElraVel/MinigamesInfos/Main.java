/*
 * Plugin entry point that gives players minigame teleport points and fixed info pages through chat
 * commands and a chest-style menu. Enabling registers this class and Kompass_2 as event listeners.
 * It then runs loadConfig, loadData and loadMessages, which create or complete config.yml,
 * data.yml and messages.yml and cache colour-translated texts in the string fields. onCommand
 * reads the feature toggles from config.yml, stores a player's current position under a Speicher
 * section of data.yml for the settel subcommands, and teleports players to such stored positions.
 * The /mgm tel subcommand fills the shared menu inventory; the click handler recognises that menu
 * by its title and reads data.yml again to teleport by the clicked item's material.
 */
package de.ElraVel.MinigamesInfos;

import Kompass.Kompass_2;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Chat texts from messages.yml, set by loadMessages with & colour codes turned into
	 * section-sign codes; they stay null until onEnable has called it, and the command and click
	 * code only reads them after that.
	 */
	private String KeineRechte;
	private String Plugindeaktiviert;
	private String Infpdeak;
	private String geportetInfp;
	private String MgSdeak;
	private String telMini;
	/**
	 * telPB, telPWE, telBH and telQs are sent only by the menu click handler; the settel commands
	 * print their own fixed confirmations instead.
	 */
	private String telPB;
	private String Komdeak;
	/**
	 * Menu title read from config.yml in loadConfig; besides naming the inventory it is the key
	 * the click handler compares against, so any inventory whose title equals it ignoring case
	 * gets its clicks cancelled and handled there.
	 */
	private String KomName;
	private String KomMini;
	private String KomInfp;
	private String KomPb;
	private String KomPWE;
	private String telPWE;
	/**
	 * Display name given to the glass pane that fills a menu slot when that minigame's toggle in
	 * config.yml is false.
	 */
	private String KomPldeak;
	private String KomBH;
	private String telBH;
	private String KomQs;
	private String telQs;
	/**
	 * Holds the most recently built menu; each /mgm tel replaces it with a fresh inventory, and it
	 * is only used between building and opening that menu.
	 */
	private Inventory inv = null;
	
	/**
	 * Only logs to standard output; nothing needs saving here because every change to data.yml is
	 * written at the moment it is made.
	 */
	@Override
	public void onDisable(){
		System.out.println("[MinigamesManager]: Stopping Plugin...");
		System.out.println("[MinigamesManager]: Plugin stopped! Thank you for using my Plugin!");
		}
	
	/**
	 * Events are registered first, then the three loaders run; the command and click code reads
	 * the string fields they fill, so they finish here before players can use the plugin.
	 */
	public void onEnable(){
		System.out.println("[MinigamesManager]: Starting Plugin...");
		getServer().getPluginManager().registerEvents(this,this);
		getServer().getPluginManager().registerEvents(new Kompass_2(), this);
		System.out.println("[MinigamesManager]: Loading Configs...");
		// The order of the three loaders does not matter between them, since each works on its own
		// file and fills its own fields.
		loadConfig();
		loadData();
		loadMessages();
		System.out.println("[MinigamesManager]: Configs loaded!");
		System.out.println("[MinigamesManager]: Plugin started! Have fun with my Plugin! :D");
		}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// p is null for console senders, but every use of p sits inside the
		// sender-instanceof-Player branch below, so that null is not dereferenced.
		Player p = sender instanceof Player ? (Player) sender : null;
		getServer().getOnlinePlayers();
	    Location loc;
	    String w;
	    double x;
	    double y;
	    double z;
	    double yaw;
	    double pi;
		// data.yml is read once at the start of every command, so teleports see the latest settel
		// writes without a reload; the relative path resolves against the server's working
		// directory, the same path loadData and the click handler use.
		File file = new File("plugins/MinigamesManager", "data.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Everything below needs a player; consoles get the message in the final else and a false
		// return, which makes Bukkit also print the command's usage text.
		if(sender instanceof Player){
			// cmd.getName() is the command's registered name, not the alias the player typed, so
			// both spellings are compared exactly here, while mgm below is matched ignoring case.
			if(cmd.getName().equals("Minigames") || cmd.getName().equals("minigames")){
				// getBoolean falls back to the default true registered in loadConfig when the key
				// is absent from config.yml.
				if(this.getConfig().getBoolean("Einstellungen.Teleport.Minigames-Teleportpunkt aktiviert") == true){
					if(p.hasPermission("mgm.minigames")){
					// Reads the six values settel MgS writes; with loadData's defaults an unset
					// point is 0, 0, 0 in the world named world, with yaw and pitch 0.
					w = cfg.getString("Speicher.Minigamesspawn.world");
					x = cfg.getDouble("Speicher.Minigamesspawn.X");
					y = cfg.getDouble("Speicher.Minigamesspawn.Y");
					z = cfg.getDouble("Speicher.Minigamesspawn.Z");
					yaw = cfg.getDouble("Speicher.Minigamesspawn.yaw");
					pi = cfg.getDouble("Speicher.Minigamesspawn.pitch");
					// Yaw and pitch are stored as doubles in data.yml and cast back to float, the
					// type Location keeps them in; the world is looked up by its stored name.
					loc = new Location(Bukkit.getWorld(w), x, y, z);
					loc.setYaw((float)yaw);
					loc.setPitch((float)pi);
					p.teleport(loc);
					// This branch has no return, so control runs on past the remaining
					// command-name checks, none of which match, and ends at the final return true.
					p.sendMessage("§4[§1MGM§4]: " + telMini);
					} else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
				}else p.sendMessage("§4[§1MGM§4]: " + MgSdeak);
			}
			// Unlike the Minigames branch, both permission outcomes return true here; only the
			// disabled case falls through to the final return.
			if(cmd.getName().equals("Infp") || cmd.getName().equals("Infopoint")){
				if(this.getConfig().getBoolean("Einstellungen.Teleport.Infostelle aktiviert") == true){
					if(p.hasPermission("mgm.tel.Infp")){
					// Reads the section written by settel Infp; the sign item in the menu reads
					// the same keys.
					w = cfg.getString("Speicher.Infopoint.world");
					x = cfg.getDouble("Speicher.Infopoint.X");
					y = cfg.getDouble("Speicher.Infopoint.Y");
					z = cfg.getDouble("Speicher.Infopoint.Z");
					yaw = cfg.getDouble("Speicher.Infopoint.yaw");
					pi = cfg.getDouble("Speicher.Infopoint.pitch");
					loc = new Location(Bukkit.getWorld(w), x, y, z);
					loc.setYaw((float)yaw);
					loc.setPitch((float)pi);
					p.teleport(loc);
					p.sendMessage("§4[§1MGM§4]: " + geportetInfp);
					return true;
					}else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
					return true;
				}else p.sendMessage("§4[§1MGM§4]: " + Infpdeak);
			}
			// Dispatches on args[0]; each subcommand below is a separate if, so one that does not
			// return lets control continue into the later checks.
			if(cmd.getName().equalsIgnoreCase("mgm")){
			    if(args.length == 0){
			    	if(p.hasPermission("mgm.info")){
			    	// The version comes from the plugin's description file, so the info page
			    	// follows whatever version the build declares.
			    	PluginDescriptionFile pdf = this.getDescription();
			    	String version = pdf.getVersion();
			    	p.sendMessage("§6-*-§9[MinigamesManager]§6-*-");
			        p.sendMessage("");
			     	p.sendMessage("§2Autor: §aBeispielautor");
			     	p.sendMessage("§2Plugin Art: §aInformation, Teleportation");
			     	p.sendMessage("§2Version: §a" + version);
			     	p.sendMessage("§2DevBukkit Link: §ahttp://dev.bukkit.org/bukkit-plugins/minigamesmanager-german-edition/");
			     	return true;
			    }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
			    return true;
			    }
			    // args.length is already at least 1 here because the empty case returned above. A
			    // player with permission who gives a page other than 2 or 3, or more than two
			    // arguments, gets no text and falls through to the final return true.
			    if(args.length != 0 && args[0].equalsIgnoreCase("plugin")){
			    	if(p.hasPermission("mgm.plugin")){
			    		if(args.length == 1){
					p.sendMessage("§6-*-§9[Alle Plugins]§e [Page 1]§6-*-");
				    p.sendMessage("");
				    p.sendMessage("§cAlle unterstützen Plugins!");
				    p.sendMessage("§2Paintball: §a/inf Pb");
				    p.sendMessage("§2Paintball War Edition: §a/inf PWE");
				    p.sendMessage("§2BlockHunt: §a/inf BH");
				    p.sendMessage("§2Quicksand: §a/inf Qs");
				    p.sendMessage("§6Weiter.../mgi plugins 2");
				    return true;
			    }if(args.length == 2){
			    	// Page numbers are compared as exact strings, so an argument such as 02 does
			    	// not match page 2.
			    	if(args[1].equals("2")){
						   p.sendMessage("§6-*-§9[Alle Plugins]§e [Page 2]§6-*-");
						   p.sendMessage("");
						   p.sendMessage("§cAlle unterstützen Plugins! [Seite 2]");
						   p.sendMessage("§2TNT Run: §a/inf TR");
						   p.sendMessage("§2PaintWar: §a/inf Pw");
						   p.sendMessage("§2HeavySpleef: §a/inf HS");
						   p.sendMessage("§2Splegg: §a/inf SP");
						   p.sendMessage("§6Weiter.../mgi plugins 3" );
						   return true;
					   }
			    	if(args[1].equals("3")){
						   p.sendMessage("§6-*-§9[Alle Plugins]§e [Page 3]§6-*-");
						   p.sendMessage("");
						   p.sendMessage("§cAlle unterstützen Plugins! [Seite 3]");
						   p.sendMessage("§2SurvivalGames: §a/inf SG");
						   p.sendMessage("§2HungarGames: §a/inf HG");
						   p.sendMessage("§6Weiter.../mgi plugins 4" );
						   return true;
						   }
			    	} 
			    	}else{
			    		p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
			    		return true;
			    	}
			    }
			    // settel needs at least two arguments, and args[1] names the point to set. Only
			    // Infp is matched ignoring case; MgS, Pb, PWE, BH and Qs need exact case. Each
			    // branch writes the same six keys (world, X, Y, Z, yaw, pitch) under its own
			    // Speicher section, the layout loadData seeds and the teleport readers expect.
			    if(args[0].equalsIgnoreCase("settel") && args.length > 1){
			    if(args[1].equalsIgnoreCase("Infp")){
			    	// Infopoint and Minigamesspawn each have their own set permission, while the
			    	// four minigame points share mgm.tel.set.pl.
			    	if(p.hasPermission("mgm.tel.Infp.set")){
			    if(sender instanceof Player){
			    	 // The position is stored with full precision and the view angles, so a later
			    	 // teleport lands exactly where the setter stood and faces the same way.
			    	 loc = p.getLocation();
			    	 w = p.getWorld().getName();
			    	 x =  loc.getX();
			    	 y = loc.getY();
			    	 z = loc.getZ();
			    	 yaw = loc.getYaw();
			    	 pi = loc.getPitch();
			    cfg.set("Speicher.Infopoint.world", w);
				cfg.set("Speicher.Infopoint.X", x);
				cfg.set("Speicher.Infopoint.Y", y);
				cfg.set("Speicher.Infopoint.Z", z);
				cfg.set("Speicher.Infopoint.yaw", yaw);
				cfg.set("Speicher.Infopoint.pitch", pi);
				// Saving writes the whole cfg loaded at the top of the command back to data.yml,
				// so the other sections read then are rewritten unchanged; an IOException is only
				// printed to the console and the confirmation below is still sent.
				try {
					cfg.save(new File("plugins/MinigamesManager", "data.yml"));
				} catch (IOException e) {
					System.out.println("[MinigamesManager]: Saving of Data faild!!!");
					e.printStackTrace();
				}
				// Block coordinates are used just for the message and floor the doubles; standing
				// at 10.7, 64.0, -3.2 reports 10 | 64 | -4, while the stored values stay 10.7,
				// 64.0, -3.2.
				int X = p.getLocation().getBlockX();
				int Y = p.getLocation().getBlockY();
				int Z = p.getLocation().getBlockZ();
				// ChatColor.BOLD starts bold before each number, and the following section-sign r
				// code resets formatting before the separator colour is applied again.
				p.sendMessage("§4[§1MGM§4]: §eInfostelle nach: " + ChatColor.BOLD + X + "§r§e | " + ChatColor.BOLD + Y +
							"§r§e | " + ChatColor.BOLD + Z + " §r§egesetzt." + " (Welt: "+ w + ")");
				return true;
			    }
			    }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
			    }
		// Also reached after the Infp branch when permission was denied, because that path does
		// not return; args[1] cannot match Infp and MgS at once, so a second point is not set.
		if(args[1].equals("MgS")){
			if(p.hasPermission("mgm.tel.mgteleport.set")){
				if(sender instanceof Player){
				    	 w = p.getWorld().getName();
				    	 x = p.getLocation().getX();
				    	 y = p.getLocation().getY();
				    	 z = p.getLocation().getZ();
						 yaw = p.getLocation().getYaw();
				    	 pi = p.getLocation().getPitch();
				    // Stored under Minigamesspawn, the section read by the Minigames command and
				    // by the emerald item in the menu.
				    cfg.set("Speicher.Minigamesspawn.world", w);
					cfg.set("Speicher.Minigamesspawn.X", x);
					cfg.set("Speicher.Minigamesspawn.Y", y);
					cfg.set("Speicher.Minigamesspawn.Z", z);
					cfg.set("Speicher.Minigamesspawn.yaw", yaw);
					cfg.set("Speicher.Minigamesspawn.pitch", pi);
					try {
						cfg.save(new File("plugins/MinigamesManager", "data.yml"));
					} catch (IOException e) {
						System.out.println("[MinigamesManager]: Saving of Data faild!!!");
						e.printStackTrace();
					}
					int X = p.getLocation().getBlockX();
					int Y = p.getLocation().getBlockY();
					int Z = p.getLocation().getBlockZ();
					p.sendMessage("§4[§1MGM§4]: §eMinigamesspawn nach: " + ChatColor.BOLD + X + "§r§e | " + ChatColor.BOLD + Y +
								"§r§e | " + ChatColor.BOLD + Z + " §r§egesetzt." + " (Welt: "+ w + ")");
					return true;
			}
			}else p.sendMessage("§4[§1MGM§4]: " + KeineRechte); 
		}
		   // Paintball point, read by the snowball item in the menu; with permission denied only
		   // the permission message is sent and control continues to the remaining checks.
		   if(args[1].equals("Pb")){
           if(p.hasPermission("mgm.tel.set.pl")){
			   if(sender instanceof Player){
			    	 loc = p.getLocation();
			    	 w = p.getWorld().getName();
			    	 x =  loc.getX();
			    	 y = loc.getY();
			    	 z = loc.getZ();
			    	 yaw = loc.getYaw();
			    	 pi = loc.getPitch();
			    // The section name Paintball must match what the click handler's snowball branch
			    // reads, or the menu teleports to loadData's zero default.
			    cfg.set("Speicher.Paintball.world", w);
				cfg.set("Speicher.Paintball.X", x);
				cfg.set("Speicher.Paintball.Y", y);
				cfg.set("Speicher.Paintball.Z", z);
				cfg.set("Speicher.Paintball.yaw", yaw);
				cfg.set("Speicher.Paintball.pitch", pi);
				try {
					cfg.save(new File("plugins/MinigamesManager", "data.yml"));
				} catch (IOException e) {
					System.out.println("[MinigamesManager]: Saving of Data faild!!!");
					e.printStackTrace();
				}
				int X = p.getLocation().getBlockX();
				int Y = p.getLocation().getBlockY();
				int Z = p.getLocation().getBlockZ();
				p.sendMessage("§4[§1MGM§4]: §ePaintball Teleport nach: " + ChatColor.BOLD + X + "§r§e | " + ChatColor.BOLD + Y +
							"§r§e | " + ChatColor.BOLD + Z + " §r§egesetzt." + " (Welt: "+ w + ")");
				return true;
			    }
			    }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
		   }
		   // Paintball War Edition point. Only dots split a path, so Paintball[WE] is one plain
		   // key; the snow block branch of the click handler reads it under the same spelling.
		   if(args[1].equals("PWE")){
		           if(p.hasPermission("mgm.tel.set.pl")){
					   if(sender instanceof Player){
					    	 loc = p.getLocation();
					    	 w = p.getWorld().getName();
					    	 x =  loc.getX();
					    	 y = loc.getY();
					    	 z = loc.getZ();
					    	 yaw = loc.getYaw();
					    	 pi = loc.getPitch();
					    cfg.set("Speicher.Paintball[WE].world", w);
						cfg.set("Speicher.Paintball[WE].X", x);
						cfg.set("Speicher.Paintball[WE].Y", y);
						cfg.set("Speicher.Paintball[WE].Z", z);
						cfg.set("Speicher.Paintball[WE].yaw", yaw);
						cfg.set("Speicher.Paintball[WE].pitch", pi);
						try {
							cfg.save(new File("plugins/MinigamesManager", "data.yml"));
						} catch (IOException e) {
							System.out.println("[MinigamesManager]: Saving of Data faild!!!");
							e.printStackTrace();
						}
						int X = p.getLocation().getBlockX();
						int Y = p.getLocation().getBlockY();
						int Z = p.getLocation().getBlockZ();
						p.sendMessage("§4[§1MGM§4]: §ePaintball[WE] Teleport nach: " + ChatColor.BOLD + X + "§r§e | " + ChatColor.BOLD + Y +
									"§r§e | " + ChatColor.BOLD + Z + " §r§egesetzt." + " (Welt: "+ w + ")");
						return true;
				    }
				    }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
			   }
		   // BlockHunt point, read by the grass item in the menu.
		   if(args[1].equals("BH")){
	           if(p.hasPermission("mgm.tel.set.pl")){
				   if(sender instanceof Player){
				    	 loc = p.getLocation();
				    	 w = p.getWorld().getName();
				    	 x =  loc.getX();
				    	 y = loc.getY();
				    	 z = loc.getZ();
				    	 yaw = loc.getYaw();
				    	 pi = loc.getPitch();
				    cfg.set("Speicher.BlockHunt.world", w);
					cfg.set("Speicher.BlockHunt.X", x);
					cfg.set("Speicher.BlockHunt.Y", y);
					cfg.set("Speicher.BlockHunt.Z", z);
					cfg.set("Speicher.BlockHunt.yaw", yaw);
					cfg.set("Speicher.BlockHunt.pitch", pi);
					try {
						cfg.save(new File("plugins/MinigamesManager", "data.yml"));
					} catch (IOException e) {
						System.out.println("[MinigamesManager]: Saving of Data faild!!!");
						e.printStackTrace();
					}
					int X = p.getLocation().getBlockX();
					int Y = p.getLocation().getBlockY();
					int Z = p.getLocation().getBlockZ();
					p.sendMessage("§4[§1MGM§4]: §eBlockHunt Teleport nach: " + ChatColor.BOLD + X + "§r§e | " + ChatColor.BOLD + Y +
								"§r§e | " + ChatColor.BOLD + Z + " §r§egesetzt." + " (Welt: "+ w + ")");
					return true;
			    }
			    }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
		   }
		   // Quicksand point, read by the sand item in the menu.
		   if(args[1].equals("Qs")){
	           if(p.hasPermission("mgm.tel.set.pl")){
				   if(sender instanceof Player){
				    	 loc = p.getLocation();
				    	 w = p.getWorld().getName();
				    	 x =  loc.getX();
				    	 y = loc.getY();
				    	 z = loc.getZ();
				    	 yaw = loc.getYaw();
				    	 pi = loc.getPitch();
				    cfg.set("Speicher.Quicksand.world", w);
					cfg.set("Speicher.Quicksand.X", x);
					cfg.set("Speicher.Quicksand.Y", y);
					cfg.set("Speicher.Quicksand.Z", z);
					cfg.set("Speicher.Quicksand.yaw", yaw);
					cfg.set("Speicher.Quicksand.pitch", pi);
					try {
						cfg.save(new File("plugins/MinigamesManager", "data.yml"));
					} catch (IOException e) {
						System.out.println("[MinigamesManager]: Saving of Data faild!!!");
						e.printStackTrace();
					}
					int X = p.getLocation().getBlockX();
					int Y = p.getLocation().getBlockY();
					int Z = p.getLocation().getBlockZ();
					p.sendMessage("§4[§1MGM§4]: §eQuicksand Teleport nach: " + ChatColor.BOLD + X + "§r§e | " + ChatColor.BOLD + Y +
								"§r§e | " + ChatColor.BOLD + Z + " §r§egesetzt." + " (Welt: "+ w + ")");
					return true;
			    }
			    }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
		   }}
			    // Runs only when no earlier subcommand returned; both permission outcomes return
			    // true.
			    if(args[0].equalsIgnoreCase("help")){
			    if(p.hasPermission("mgm.help")){
			     p.sendMessage("§6-*-§9[Help]§6-*-");
			     p.sendMessage("");
			     p.sendMessage("§cAlle Kommands des Plugins");
			     p.sendMessage("§2/mgm: §aZeigt die Infos über das Plugin.");
			     p.sendMessage("§2/mgm plugin: §aZeigt die Liste der unterstützten Plugins. Weitere mit 2, 3 usw.");
			     p.sendMessage("§2/mgm tel: §aÖffnet das Teleport Inventar.");
			     p.sendMessage("§2/mgm settel Infp: §aSetzt den Punkt der Infostelle der Minigames.");
			     p.sendMessage("§2/mgm settel MgS: §aSetzt den Punkt der Teleportstelle der Minigames.");
			     p.sendMessage("§2/mgm settel <Pluginabkürzung>: §aSetzt den Teleportpunkt des Plugin.");
			     p.sendMessage("§2/mgm Pak: §aZeigt dir alle Pluginabkürzungen.");
			     p.sendMessage("§2/minigames oder /Minigames: §aTeleportiert dich zu den Minigames.");
			     p.sendMessage("§2/Infp oder /Infopoint: §aTeleportiert dich zum Infopoint der Minigames.");
			     p.sendMessage("§2/inf <Pluginabkürzung>: §aZeigt die Infos über das gewählte Plugin.");
			     return true;
			  }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
			  return true;}
			    // tel is matched with exact case, unlike help and plugin. Each call builds a fresh
			    // 18-slot menu, two rows of nine with slots 0 to 17.
			    if(args[0].equals("tel")){
			    	if(p.hasPermission("mgm.tel")){
			    // When the compass toggle is false, only the Komdeak message is sent and no
			    // inventory is created.
			    if(this.getConfig().getBoolean("Einstellungen.Teleport.Kompass.Kompass aktiviert") == true){
					     // The inventory has no holder, so the click handler can recognise it only
					     // by its title, KomName.
					     inv = p.getPlayer().getServer().createInventory(null, 18, KomName);	 
				     // One glass item serves as the placeholder for every disabled minigame slot;
				     // the click handler has no branch for its material, so clicking it only
				     // cancels the click.
				     ItemStack istack5 = new ItemStack(Material.THIN_GLASS);
				     ItemMeta istackmeta5 = istack5.getItemMeta();
				     istackmeta5.setDisplayName(KomPldeak);
				     istack5.setItemMeta(istackmeta5);	
				     // Each item's display name comes from config.yml through loadConfig, but the
				     // click handler ignores names and dispatches on the material alone, so these
				     // materials and the handler's branches go together.
				     ItemStack istack = new ItemStack(Material.EMERALD);
				     ItemMeta istackmeta = istack.getItemMeta(); 
				istackmeta.setDisplayName(KomMini);
				     istack.setItemMeta(istackmeta);
				     ItemStack istack2 = new ItemStack(Material.SIGN);
				     ItemMeta istackmeta2 = istack2.getItemMeta();
				     istackmeta2.setDisplayName(KomInfp);
				     istack2.setItemMeta(istackmeta2);
				     ItemStack istack3 = new ItemStack(Material.SNOW_BALL);
				     ItemMeta istackmeta3 = istack3.getItemMeta(); 
				     istackmeta3.setDisplayName(KomPb);
				     istack3.setItemMeta(istackmeta3);
				     ItemStack istack4 = new ItemStack(Material.SNOW_BLOCK);
				     ItemMeta istackmeta4 = istack4.getItemMeta(); 
				     istackmeta4.setDisplayName(KomPWE);
				     istack4.setItemMeta(istackmeta4);
				     ItemStack istack6 = new ItemStack(Material.GRASS);
				     ItemMeta istackmeta6 = istack6.getItemMeta(); 
				     istackmeta6.setDisplayName(KomBH );
				     istack6.setItemMeta(istackmeta6);
				     ItemStack istack7 = new ItemStack(Material.SAND);
				     ItemMeta istackmeta7 = istack7.getItemMeta(); 
				     istackmeta7.setDisplayName(KomQs);
				     istack7.setItemMeta(istackmeta7);
				     // Slots 3 and 5 are in the top row with slot 4 empty between them; these two
				     // fixed points are shown regardless of the minigame toggles.
				     inv.setItem(3, istack);
				     inv.setItem(5, istack2);
				     // Slots 9 to 12 are the first four cells of the second row. Example: with
				     // Paintball true and BlockHunt false, slot 9 holds the snowball and slot 11
				     // the glass pane, so of those two only the snowball teleports.
				     if(this.getConfig().getBoolean("Einstellungen.Plugins.Paintball") == true){
				    	 inv.setItem(9, istack3);
				     } else inv.setItem(9, istack5);
				     if(this.getConfig().getBoolean("Einstellungen.Plugins.Paintball War Edition") == true){
				    	 inv.setItem(10, istack4);
				     } else inv.setItem(10, istack5);
				     if(this.getConfig().getBoolean("Einstellungen.Plugins.BlockHunt") == true){
				    	 inv.setItem(11, istack6);
				     } else inv.setItem(11, istack5);
				     if(this.getConfig().getBoolean("Einstellungen.Plugins.Quicksand") == true){
				    	 inv.setItem(12, istack7);
				     } else inv.setItem(12, istack5);
				     // p.getPlayer() returns the same player; the view opened here is the one the
				     // click handler closes after a teleport.
				     p.getPlayer().openInventory(inv);
			    }else p.sendMessage("§4[§1MGM§4]: " + Komdeak);
			    } else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
				   }
			    // The Pak pages print without a return, so the command ends at the final return
			    // true; a second argument other than 2 prints nothing.
			    if(args[0].equals("Pak")){
			    	if(p.hasPermission("mgm.inf.Pak")){
			    		if(args.length == 1){
					p.sendMessage("§6-*-§9[Pluginabkürzungens] §e[Page 1]§6-*-");
				    p.sendMessage("");
				    p.sendMessage("§aPb  §2= §aPaintball");
				    p.sendMessage("§aPWE §2= §aPaintball War Edition");
				    p.sendMessage("§aBH  §2= §aBlockHunt");
				    p.sendMessage("§aQs  §2= §aQuicksand");
				    p.sendMessage("§aTR  §2= §aTNTRun");
				    p.sendMessage("§aPw  §2= §aPaintWar");
				    p.sendMessage("§aHS  §2= §aHeavy Spleef");
				    p.sendMessage(ChatColor.GOLD + "Weitere.../mgm Pak 2");
				    }if(args.length == 2){
				    	if(args [1].equals("2")){
				    		p.sendMessage("§6-*-§9[Pluginabkürzungens] §e[Page 2]§6-*-");
				    	p.sendMessage("");
				    	p.sendMessage("§aSG §2= §aSurvival Games");
				    	p.sendMessage("§aHG §2= §aHungar Games");
				    	p.sendMessage("§aSP §2= §aSplegg");
				    	}
						   }
			    	} else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
			    }
		}
		// inf is checked after the mgm block at the same nesting level, so a command reaching here
		// unmatched ends at the return true below it.
		if(cmd.getName().equalsIgnoreCase("inf")){	    
		    // With no arguments the command explains the fields shown on each plugin page, guarded
		    // by mgm.inf.inf.
		    if(args.length == 0){
		    	if(p.hasPermission("mgm.inf.inf")){
		    	p.sendMessage("§6-*-§9[Information]§6-*-");
		        p.sendMessage("");
		     	p.sendMessage("§2HilfeKommand: §a§oHier findet ihr den Hilfekommand zum jeweiligen Plugin.");
		     	p.sendMessage("§2Autor: §a§oHier findet ihr den Autor des Plugins.");
		     	p.sendMessage("§2MC-Version: §a§odie Minecraft Version des Plugins");
		     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/________");
		     	p.sendMessage("§2PluginTest: §a§oTestergebniss (von meinem Server)");
		     	p.sendMessage("§2Bewertung: §6§oMeine Bewertung!");
		     	return true;
		    }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
		    return true;
		            }
		            // Each abbreviation is matched with exact case, checks its toggle under
		            // Einstellungen.Plugins first, then the shared permission mgm.inf.Pl. A
		            // disabled plugin gets the Plugindeaktiviert message and control runs through
		            // the remaining checks, which cannot match, to the return true after them; a
		            // denied permission returns at once.
		            if(args.length == 1){
		            if(args[0].equals("Pb")){
		            // Toggle keys fall back to the defaults of true added in loadConfig when
		            // config.yml lacks them.
		            if(this.getConfig().getBoolean("Einstellungen.Plugins.Paintball") == true){
		            if(p.hasPermission("mgm.inf.Pl")){
		            p.sendMessage("§6-*-§9[Paintball]§6-*-");
			        p.sendMessage("");
			     	p.sendMessage("§2HilfeKommand: §a/pb help");
			     	p.sendMessage("§2Autor: §aSpielerEins");
			     	p.sendMessage("§2MC-Version: §a1.4.7");
			     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/paintballl/");
			     	p.sendMessage("§2PluginTest: §6Nicht getestet!");
			     	p.sendMessage("§2Bewertung: §6XXXXX");
			     	return true;
		            } else p.sendMessage("§4[§1MGM§4]: " + KeineRechte); return true;
		            } else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("PWE")){
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.Paintball War Edition") == true){
				        if(p.hasPermission("mgm.inf.Pl")){
				        p.sendMessage("§6-*-§9[Paintball War Edition]§6-*-");
					    p.sendMessage("");
					    p.sendMessage("§2HilfeKommand: §a/pb help");
				       	p.sendMessage("§2Autor: §aSpielerZwei");
				       	p.sendMessage("§2MC-Version: §a1.6.2");
				       	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/paintball_pure_war/");
				       	p.sendMessage("§2PluginTest: §aFunktioniert!");
				       	p.sendMessage("§2Bewertung: §6*****");
				       	return true;
				      		} else p.sendMessage("§4[§1MGM§4]: " + KeineRechte); return true;
				      		} else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("BH")){
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.BlockHunt") == true){
			            if(p.hasPermission("mgm.inf.Pl")){
			            p.sendMessage("§6-*-§9[Block Hunt]§6-*-");
				        p.sendMessage("");
				     	p.sendMessage("§2HilfeKommand: §a/bh h");
				     	p.sendMessage("§2Autor: §aSpielerDrei");
				     	p.sendMessage("§2MC-Version: §a1.6.2");
				     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/blockhunt/");
				     	p.sendMessage("§2PluginTest: §aFunktioniert!");
				     	p.sendMessage("§2Bewertung: §6*****");
				     	return true;
			            } else p.sendMessage("§4[§1MGM§4]: " + KeineRechte); return true;
			            } else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("Qs")){
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.Quicksand") == true){
			            if(p.hasPermission("mgm.inf.Pl")){
			            p.sendMessage("§6-*-§9[Quicksand]§6-*-");
				        p.sendMessage("");
				     	p.sendMessage("§2HilfeKommand: §a???");
				     	p.sendMessage("§2Autor: §aSpielerVier");
				     	p.sendMessage("§2MC-Version: §a1.6.2");
				     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/fbtntrun/");
				     	p.sendMessage("§2PluginTest: §aFunktioniert!");
				     	p.sendMessage("§2Bewertung: §6****");
				     	return true;
			        } else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);return true;
			        } else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("TR")){
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.TNTRun") == true){
			            if(p.hasPermission("mgm.inf.Pl")){
			            p.sendMessage("§6-*-§9[TNTRun]§6-*-");
				        p.sendMessage("");
				     	p.sendMessage("§2HilfeKommand: §a/tr help");
				     	p.sendMessage("§2Autor: §aSpielerFuenf");
				     	p.sendMessage("§2MC-Version: §a1.6.2");
				     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/tntrun/");
				     	p.sendMessage("§2PluginTest: §aFunktioniert!");
				     	p.sendMessage("§2Bewertung: §6*****");
				     	return true;
			            } else p.sendMessage("§4[§1MGM§4]: " + KeineRechte); return true;
		            	} else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("Pw")){
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.PaintWar") == true){
		            if(p.hasPermission("mgm.inf.Pl")){
		            p.sendMessage("§6-*-§9[Paint War]§6-*-");
			        p.sendMessage("");
			     	p.sendMessage("§2HilfeKommand: §a/pw help");
			     	p.sendMessage("§2Autor: §aSpielerSechs");
			     	p.sendMessage("§2MC-Version: §a1.6.2");
			     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/paintwar/");
			     	p.sendMessage("§2PluginTest: §aFunktioniert!");
			     	p.sendMessage("§2Bewertung: §6****");
			     	return true;
		            } else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);return true;
		            }else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("HS")){
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.HeavySpleef") == true){
			            if(p.hasPermission("mgm.inf.Pl")){
			            p.sendMessage("§6-*-§9[HeavySpleef]§6-*-");
				        p.sendMessage("");
				     	p.sendMessage("§2HilfeKommand: §a/spleef help");
				     	p.sendMessage("§2Autor: §aSpielerSieben");
				     	p.sendMessage("§2MC-Version: §a1.5.2 geht aber auch mit 1.6.2");
				     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/heavyspleef/");
				     	p.sendMessage("§2PluginTest: §aFunktioniert!");
				     	p.sendMessage("§2Bewertung: §6*****");
				     	return true;
			            }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);return true;
			            }else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("SP")){
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.Splegg") == true){
			            if(p.hasPermission("mgm.inf.Pl")){
			            p.sendMessage("§6-*-§9[Splegg]§6-*-");
				        p.sendMessage("");
				     	p.sendMessage("§2HilfeKommand: §a???");
				     	p.sendMessage("§2Autor: §aSpielerAcht");
				     	p.sendMessage("§2MC-Version: §a1.6.2");
				     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/splegg-game/");
				     	p.sendMessage("§2PluginTest: §6Nicht getestet!");
				     	p.sendMessage("§2Bewertung: §6XXXXX");
				     	return true;
			            }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);return true;
			            }else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("SG")){
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.SurvivalGames") == true){
				            if(p.hasPermission("mgm.inf.Pl")){
				            p.sendMessage("§6-*-§9[Survival Games]§6-*-");
					        p.sendMessage("");
					     	p.sendMessage("§2HilfeKommand: §a---(Kein vorhanden!)");
					     	p.sendMessage("§2Autor: §aSpielerNeun | SpielerZehn");
					     	p.sendMessage("§2MC-Version: §a1.6.2");
					     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/survival-games/");
					     	p.sendMessage("§2PluginTest: §6Nicht getestet!");
					     	p.sendMessage("§2Bewertung: §6XXXXX");
					     	return true;
				            }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte); return true;
		            	}else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("HG")){
		            	// The key is spelled Hungargames, the same spelling loadConfig registers
		            	// as a default; config.yml has to use that spelling for an edit to take
		            	// effect.
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.Hungargames") == true){
			            if(p.hasPermission("mgm.inf.Pl")){
			            p.sendMessage("§6-*-§9[Hungar Games]§6-*-");
				        p.sendMessage("");
				     	p.sendMessage("§2HilfeKommand: §a---(Kein vorhanden!)");
				     	p.sendMessage("§2Autor: §aSpielerElf");
				     	p.sendMessage("§2MC-Version: §a1.6.2");
				     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/thehungergames/");
				     	p.sendMessage("§2PluginTest: §6Nicht getestet!");
				     	p.sendMessage("§2Bewertung: §6XXXXX");
				     	return true;
			            }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
			            return true;
			            } else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            if(args[0].equals("HP")){
		            	// Config paths only split on dots, so the space in Hot Potato is part of
		            	// the key, matching the default in loadConfig.
		            	if(this.getConfig().getBoolean("Einstellungen.Plugins.Hot Potato") == true){
				            if(p.hasPermission("mgm.inf.Pl")){
				            p.sendMessage("§6-*-§9[Hot Potato]§6-*-");
					        p.sendMessage("");
					     	p.sendMessage("§2HilfeKommand: §a/HotPotato");
					     	p.sendMessage("§2Autor: §aSpielerZwoelf");
					     	p.sendMessage("§2MC-Version: §a1.6.2");
					     	p.sendMessage("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/hot-potato/");
					     	p.sendMessage("§2PluginTest: §6Nicht getestet!");
					     	p.sendMessage("§2Bewertung: §6XXXXX");
					     	return true;
				            }else p.sendMessage("§4[§1MGM§4]: " + KeineRechte);
				            return true;
				            }else p.sendMessage("§4[§1MGM§4]: " + Plugindeaktiviert);}
		            }
		            // Reached for inf with more than one argument, an unknown abbreviation, or a
		            // disabled plugin.
		            return true;
		        }
			       // Every player command that did not return earlier ends here with true, so
			       // players do not get Bukkit's usage text from this method.
			       return true;
			  }
		else{sender.sendMessage(ChatColor.DARK_RED + "Du musst ein Spieler sein um das Plugin zu nutzen!"); return false;}
	}
	
	
	/**
	 * Reads config.yml, registers defaults for the toggles and compass labels, caches the
	 * translated labels in the Kom fields, then writes any absent keys back. The saveConfig call
	 * first makes getConfig load config.yml and writes it out, which creates the file on a first
	 * start.
	 */
	public void loadConfig(){
		// Hole die Einstellungen der Plugins
		this.saveConfig();
		// Einstellungen Plugins
		this.getConfig().addDefault("Einstellungen.Plugins.Paintball",true);
		// addDefault only registers a fallback in memory; the value reaches config.yml later
		// through copyDefaults and the final saveConfig.
		this.getConfig().addDefault("Einstellungen.Plugins.Paintball War Edition",true);
		this.getConfig().addDefault("Einstellungen.Plugins.BlockHunt",true);
		this.getConfig().addDefault("Einstellungen.Plugins.Quicksand",true);
		this.getConfig().addDefault("Einstellungen.Plugins.TNTRun",true);
		this.getConfig().addDefault("Einstellungen.Plugins.PaintWar",true);
		//Einstellungen Teleport
		this.getConfig().addDefault("Einstellungen.Teleport.Minigames-Teleportpunkt aktiviert", true);
		this.getConfig().addDefault("Einstellungen.Teleport.Infostelle aktiviert", true);
		//Einstellungen Kompass
		this.getConfig().addDefault("Einstellungen.Teleport.Kompass.Kompass aktiviert", true);
		this.getConfig().addDefault("Einstellungen.Teleport.Kompass.Kompassname", "&lTeleportpunkte");
		this.getConfig().addDefault("Einstellungen.Teleport.Kompass.Plugin deaktiviert", "&4Plugin deaktiviert!");
		this.getConfig().addDefault("Einstellungen.Teleport.Kompass.Minigamesspawn", "&6&lMinigamesspawn");
		this.getConfig().addDefault("Einstellungen.Teleport.Kompass.Infopoint", "&6&lInfopoint");
		this.getConfig().addDefault("Einstellungen.Teleport.Kompass.Paintball", "&f&lPaintball");
		this.getConfig().addDefault("Einstellungen.Teleport.Kompass.Paintball War Edition", "&f&lPaintball War Edition");
		this.getConfig().addDefault("Einstellungen.Teleport.Kompass.BlockHunt", "&9&lBlockHunt");
		this.getConfig().addDefault("Einstellungen.Teleport.Kompass.Quicksand", "&e&lQuicksand");
		//Einstellungen Plugins(Test oder nicht getestet)
		this.getConfig().addDefault("Einstellungen.Plugins.HeavySpleef", true);
		this.getConfig().addDefault("Einstellungen.Plugins.SurvivalGames", true);
		this.getConfig().addDefault("Einstellungen.Plugins.Hungargames", true);
		this.getConfig().addDefault("Einstellungen.Plugins.Hot Potato", true);
		this.getConfig().addDefault("Einstellungen.Plugins.Splegg", true);
		//Einstellungen für Kompasstext
		KomName = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Einstellungen.Teleport.Kompass.Kompassname"));
	    KomMini = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Einstellungen.Teleport.Kompass.Minigamesspawn"));
        KomInfp = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Einstellungen.Teleport.Kompass.Infopoint"));
        KomPb = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Einstellungen.Teleport.Kompass.Paintball"));
        KomPWE = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Einstellungen.Teleport.Kompass.Paintball War Edition"));
        KomPldeak = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Einstellungen.Teleport.Kompass.Plugin deaktiviert"));
        KomBH = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Einstellungen.Teleport.Kompass.BlockHunt"));
        KomQs = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Einstellungen.Teleport.Kompass.Quicksand"));
        	// copyDefaults(true) adds only keys absent from the file, so values an admin edited
        	// survive; the second saveConfig writes the completed file.
        	this.getConfig().options().copyDefaults(true);
		    this.saveConfig();
}
//Hole dir die Daten aus der data.yml !!! Sie dürfen nicht veraendert werden !!!
	public void loadData(){
		// Same pattern for data.yml: load, save, register zero defaults for each of the six
		// teleport sections, copy the absent keys and save again. Sections already written by
		// settel keep their values because copyDefaults only fills gaps.
		File file = new File("plugins/MinigamesManager", "data.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// This first save runs before any default is added; on a first start it writes an empty
		// data.yml.
		try {
			cfg.save(new File("plugins/MinigamesManager", "data.yml"));
		} catch (IOException e) {
			System.out.println("[MinigamesManager]: Saving of Data faild!!!");
			e.printStackTrace();
		}
		//Infopoint
		cfg.addDefault("Speicher.Infopoint.X", 0);
		// The defaults are ints; getDouble reads them back as 0.0 for the coordinates and the
		// angles.
		cfg.addDefault("Speicher.Infopoint.Y", 0);
		cfg.addDefault("Speicher.Infopoint.Z", 0);
		cfg.addDefault("Speicher.Infopoint.world", "world");
		cfg.addDefault("Speicher.Infopoint.yaw", 0);
		cfg.addDefault("Speicher.Infopoint.pitch", 0);
		//Minigamesspawn
		cfg.addDefault("Speicher.Minigamesspawn.X", 0);
		cfg.addDefault("Speicher.Minigamesspawn.Y", 0);
		cfg.addDefault("Speicher.Minigamesspawn.Z", 0);
		cfg.addDefault("Speicher.Minigamesspawn.world", "world");
		cfg.addDefault("Speicher.Minigamesspawn.yaw", 0);
		cfg.addDefault("Speicher.Minigamesspawn.pitch", 0);
		//Paintball
		cfg.addDefault("Speicher.Paintball.X", 0);
		cfg.addDefault("Speicher.Paintball.Y", 0);
		cfg.addDefault("Speicher.Paintball.Z", 0);
		cfg.addDefault("Speicher.Paintball.world", "world");
		cfg.addDefault("Speicher.Paintball.yaw", 0);
		cfg.addDefault("Speicher.Paintball.pitch", 0);
		//Paintball War Edition
		cfg.addDefault("Speicher.Paintball[WE].X", 0);
		cfg.addDefault("Speicher.Paintball[WE].Y", 0);
		cfg.addDefault("Speicher.Paintball[WE].Z", 0);
		cfg.addDefault("Speicher.Paintball[WE].world", "world");
		cfg.addDefault("Speicher.Paintball[WE].yaw", 0);
		cfg.addDefault("Speicher.Paintball[WE].pitch", 0);
		//BlockHunt
		cfg.addDefault("Speicher.BlockHunt.X", 0);
		cfg.addDefault("Speicher.BlockHunt.Y", 0);
		cfg.addDefault("Speicher.BlockHunt.Z", 0);
		cfg.addDefault("Speicher.BlockHunt.world", "world");
		cfg.addDefault("Speicher.BlockHunt.yaw", 0);
		cfg.addDefault("Speicher.BlockHunt.pitch", 0);
		//Quicksand
		cfg.addDefault("Speicher.Quicksand.X", 0);
		cfg.addDefault("Speicher.Quicksand.Y", 0);
		cfg.addDefault("Speicher.Quicksand.Z", 0);
		cfg.addDefault("Speicher.Quicksand.world", "world");
		cfg.addDefault("Speicher.Quicksand.yaw", 0);
		cfg.addDefault("Speicher.Quicksand.pitch", 0);
		// The later fresh loads in onCommand and the click handler register no defaults, so they
		// depend on these keys being written into the file here.
		cfg.options().copyDefaults(true);
		// The header is written as a comment block at the top of data.yml on save.
		cfg.options().header("Das ist die Data Datei des Plugins! Das veraendern der Werte wird NICHT empfolen!");
		try {
			cfg.save(new File("plugins/MinigamesManager", "data.yml"));
		} catch (IOException e) {
			System.out.println("[MinigamesManager]: Saving of Data faild!!!");
			e.printStackTrace();
		}
		}
//Nachrichteneinstellungen		
	public void loadMessages(){
		//Nachrichtenkonfiguration
		File file = new File("plugins/MinigamesManager", "messages.yml");
		// Loaded independently of config.yml; every text the message fields hold comes from this
		// file or the defaults below.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		//Allgemeine Nachrichten
		cfg.addDefault("messages.Keine Rechte","&4Du hast nicht die &lPermissions&r&4 das zu tun!");
		cfg.addDefault("messages.Plugin deaktiviert", "&eDieses Plugin ist deaktiviert!");
		cfg.addDefault("messages.Infostelle deaktiviert", "&eDie &lInfostelle&r&e ist deaktiviert!");
		cfg.addDefault("messages.Minigames-Teleportpunkt deaktiviert", "&eDer &lMinigames-Teleportpunkt&r&e ist deaktiviert!");
		//Teleportnachrichten
		cfg.addDefault("messages.Teleport zur Infostelle", "&2Du wurdest zur Infostelle geportet!");
		cfg.addDefault("messages.Teleport zu Minigames", "&2Du wurdest zu den Minigames geportet!");
		cfg.addDefault("messages.Teleport zu Paintball", "&2Du wurdest zu Paintball teleportiert!");
		cfg.addDefault("messages.Teleport zu Paintball War Edition", "&2Du wurdest zu Paintball teleportiert!");
		cfg.addDefault("messages.Teleport zu BlockHunt", "&2Du wurdest zu BlockHunt teleportiert!");
		cfg.addDefault("messages.Teleport zu Quicksand", "&2Du wurdest zu Quicksand teleportiert!");
		//Kompassnachrichten
		cfg.addDefault("messages.Kompass deaktiviert", "&2Das TeleportInventar ist deaktiviert!");
		// Each getString falls back to the default registered just above, so a key deleted from
		// messages.yml yields the built-in German text instead of null.
		KeineRechte = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Keine Rechte"));
		Plugindeaktiviert = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Plugin deaktiviert"));
		Infpdeak = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Infostelle deaktiviert"));
		geportetInfp = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Teleport zur Infostelle"));
		MgSdeak = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Minigames-Teleportpunkt deaktiviert"));
		telMini = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Teleport zu Minigames"));
		Komdeak = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Kompass deaktiviert"));
		telPB = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Teleport zu Paintball"));
		telPWE = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Teleport zu Paintball War Edition"));
		telBH = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Teleport zu BlockHunt"));
		telQs = ChatColor.translateAlternateColorCodes('&', cfg.getString("messages.Teleport zu Quicksand"));
		// Writes the absent message keys into the file while keeping edited ones, and adds a
		// header explaining the & colour codes.
		cfg.options().copyDefaults(true);
		cfg.options().header("Das ist die Messages Datei des Plugins! Hier kannst du die Messages aendern. Die Colorcodes sind mit &.");
		// A failed save is only printed to the console; the fields were already filled above, so
		// the plugin still runs with these texts.
		try {
			cfg.save(new File("plugins/MinigamesManager", "messages.yml"));
		} catch (IOException e) {
			System.out.println("[MinigamesManager]: Saving of Messages faild!!!");
			e.printStackTrace();
		}
	}	
	/**
	 * Bukkit calls this for every inventory click on the server, not only the menu, so the title
	 * check below is the only filter.
	 */
	@EventHandler
	public void Inventory(InventoryClickEvent e) {
		    Player p = (Player) e.getWhoClicked();
		    Location loc;
		    String w;
		    double x;
		    double y;
		    double z;
		    double yaw;
		    double pi;
		    // Comparing ignoring case means an inventory whose title differs from KomName only in
		    // letter case is treated as the menu too.
		    if(e.getInventory().getName().equalsIgnoreCase(KomName)){
		    	// The click is cancelled before any other check, so menu items cannot be taken or
		    	// moved, and a click in the player's own inventory while the menu is open is
		    	// cancelled as well.
		    	e.setCancelled(true);
		    	// Klick ausserhalb des Inventars liefert kein Item, ein Klick ins eigene Inventar teleportiert nicht
		    	if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) return;
		    	// Dispatch is by material only: emerald for Minigamesspawn, sign for Infopoint,
		    	// then snowball, snow block, grass and sand for the four minigames, matching the
		    	// items /mgm tel places. Example: a click on raw slot 9 holding the snowball goes
		    	// to the Paintball branch, while raw slot 20 lies past the menu's 18 slots and was
		    	// returned above.
		    	if (e.getCurrentItem().getType() == Material.EMERALD) {
		    		// data.yml is loaded anew on each click, so a position set with settel after
		    		// the menu opened is still used.
		    		File file = new File("plugins/MinigamesManager", "data.yml");
		    		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					w = cfg.getString("Speicher.Minigamesspawn.world");
					x = cfg.getDouble("Speicher.Minigamesspawn.X");
					y = cfg.getDouble("Speicher.Minigamesspawn.Y");
					z = cfg.getDouble("Speicher.Minigamesspawn.Z");
					yaw = cfg.getDouble("Speicher.Minigamesspawn.yaw");
					pi = cfg.getDouble("Speicher.Minigamesspawn.pitch");
					loc = new Location(Bukkit.getWorld(w), x, y, z);
					loc.setYaw((float)yaw);
					loc.setPitch((float)pi);
					p.teleport(loc);
					p.sendMessage("§4[§1MGM§4]: " + telMini);
					// Closing the view after the teleport keeps the menu from staying open at the
					// destination.
					e.getView().close();
		    	}
		    	else{
		    	// Sign item: Infopoint section, with the same geportetInfp message the Infp
		    	// command sends.
		    	if(e.getCurrentItem().getType() == Material.SIGN){
		    		File file = new File("plugins/MinigamesManager", "data.yml");
			    	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					w = cfg.getString("Speicher.Infopoint.world");
					x = cfg.getDouble("Speicher.Infopoint.X");
					y = cfg.getDouble("Speicher.Infopoint.Y");
					z = cfg.getDouble("Speicher.Infopoint.Z");
					yaw = cfg.getDouble("Speicher.Infopoint.yaw");
					pi = cfg.getDouble("Speicher.Infopoint.pitch");
					loc = new Location(Bukkit.getWorld(w), x, y, z);
					loc.setYaw((float)yaw);
					loc.setPitch((float)pi);
					p.teleport(loc);
					p.sendMessage("§4[§1MGM§4]: " + geportetInfp);
					e.getView().close();
		    	}else if(e.getCurrentItem().getType() == Material.SNOW_BALL){
		    		File file = new File("plugins/MinigamesManager", "data.yml");
		    		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					w = cfg.getString("Speicher.Paintball.world");
					x = cfg.getDouble("Speicher.Paintball.X");
					y = cfg.getDouble("Speicher.Paintball.Y");
					z = cfg.getDouble("Speicher.Paintball.Z");
					yaw = cfg.getDouble("Speicher.Paintball.yaw");
					pi = cfg.getDouble("Speicher.Paintball.pitch");
					loc = new Location(Bukkit.getWorld(w), x, y, z);
					loc.setYaw((float)yaw);
					loc.setPitch((float)pi);
					p.teleport(loc);
					p.sendMessage("§4[§1MGM§4]: " + telPB);
					e.getView().close();
		    	}else if(e.getCurrentItem().getType() == Material.SNOW_BLOCK){
		    		File file = new File("plugins/MinigamesManager", "data.yml");
		    		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					w = cfg.getString("Speicher.Paintball[WE].world");
					x = cfg.getDouble("Speicher.Paintball[WE].X");
					y = cfg.getDouble("Speicher.Paintball[WE].Y");
					z = cfg.getDouble("Speicher.Paintball[WE].Z");
					yaw = cfg.getDouble("Speicher.Paintball[WE].yaw");
					pi = cfg.getDouble("Speicher.Paintball[WE].pitch");
					loc = new Location(Bukkit.getWorld(w), x, y, z);
					loc.setYaw((float)yaw);
					loc.setPitch((float)pi);
					p.teleport(loc);
					p.sendMessage("§4[§1MGM§4]: " + telPWE);
					e.getView().close();
		    	}else if(e.getCurrentItem().getType() == Material.GRASS){
		    		File file = new File("plugins/MinigamesManager", "data.yml");
		    		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					w = cfg.getString("Speicher.BlockHunt.world");
					x = cfg.getDouble("Speicher.BlockHunt.X");
					y = cfg.getDouble("Speicher.BlockHunt.Y");
					z = cfg.getDouble("Speicher.BlockHunt.Z");
					yaw = cfg.getDouble("Speicher.BlockHunt.yaw");
					pi = cfg.getDouble("Speicher.BlockHunt.pitch");
					loc = new Location(Bukkit.getWorld(w), x, y, z);
					loc.setYaw((float)yaw);
					loc.setPitch((float)pi);
					p.teleport(loc);
					p.sendMessage("§4[§1MGM§4]: " + telBH);
					e.getView().close();
		    	}else if(e.getCurrentItem().getType() == Material.SAND){
		    		File file = new File("plugins/MinigamesManager", "data.yml");
		    		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					w = cfg.getString("Speicher.Quicksand.world");
					x = cfg.getDouble("Speicher.Quicksand.X");
					y = cfg.getDouble("Speicher.Quicksand.Y");
					z = cfg.getDouble("Speicher.Quicksand.Z");
					yaw = cfg.getDouble("Speicher.Quicksand.yaw");
					pi = cfg.getDouble("Speicher.Quicksand.pitch");
					loc = new Location(Bukkit.getWorld(w), x, y, z);
					loc.setYaw((float)yaw);
					loc.setPitch((float)pi);
					p.teleport(loc);
					p.sendMessage("§4[§1MGM§4]: " + telQs);
					e.getView().close();
		    } }
		   }
		}
	}
