// Stand-in for the Bukkit server API (not the real Bukkit, not a Minecraft server): a plain console server.
// It loads the plug-in jars in ./plugins, lets one player join and takes his actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();

	public Server() {
		Bukkit.setServer(this);
		createWorld("world");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public World createWorld(String name) {
		// Bukkit's createWorld takes a WorldCreator and loads or generates a world; here a bare
		// name just maps to a new or already held World.
		return worlds.computeIfAbsent(name, World::new);
	}

	public Inventory createInventory(Object owner, int size, String title) {
		// The owner is ignored, whereas Bukkit makes it the inventory's holder.
		return new Inventory(size, title);
	}

	/** Loads the plug-in whose plugin.yml the loader holds, as a server does, and enables it. */
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** An op joins, standing in world "world". */
	public Player join(String name) {
		Player player = new Player(this, name, new Location(getWorld("world"), 0, 64, 0));
		players.add(player);
		System.out.println(name + " joined the game (op, world 0.0 64.0 0.0)");
		return player;
	}

	/** Runs a command line, without its slash: the plug-in whose plugin.yml names the label or an alias answers it. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (JavaPlugin plugin : plugins) {
			String name = plugin.getDescription().getCommandName(words[0]);
			if (name != null) {
				// The plug-in's onCommand result is dropped and no permission is checked, whereas
				// Bukkit tests the command's plugin.yml permission first and sends its usage text
				// when onCommand returns false.
				plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		Player player = server.join("Steve");
		CommandSender console = message -> System.out.println("[Console] " + message);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split(" +");
			try {
				if (line.startsWith("/")) {
					player.performCommand(line.substring(1));
				} else if (words[0].equals("click")) {
					if (player.getOpenInventory() == null) {
						System.out.println("No inventory is open.");
					} else {
						server.pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[1])));
					}
				} else if (words[0].equals("use")) {
					server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, new ItemStack(Material.COMPASS)));
				} else if (words[0].equals("tp")) {
					Location to = new Location(server.createWorld(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
					to.setYaw(words.length > 5 ? Float.parseFloat(words[5]) : 0);
					to.setPitch(words.length > 6 ? Float.parseFloat(words[6]) : 0);
					player.teleport(to);
				} else if (words[0].equals("op") || words[0].equals("deop")) {
					player.setOp(words[0].equals("op"));
					System.out.println(player.getName() + " is " + (player.isOp() ? "an op" : "no op") + " now.");
				} else if (!words[0].isEmpty()) {
					server.dispatchCommand(console, line);
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		server.stop();
	}
}
