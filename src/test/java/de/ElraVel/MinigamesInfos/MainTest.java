/*
 * Runs the plugin on a test server and checks it through what that server prints: each test
 * empties the plugin folder, sends System.out into a buffer, loads the plugin and lets the player
 * Steve join. The helpers befehl, klick and benutzen empty the buffer before and after one action,
 * so a test sees only that action's output. Restarting builds a new server and player, so a test
 * can edit a YAML file with setzen and then check what the plugin makes of it. Steve starts as an
 * op and so has every permission until setOp(false).
 */
package de.ElraVel.MinigamesInfos;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Startet das Plugin wie der Ersatz-Server in stubs/ (plugin.yml -> Main, onEnable) und spielt einen Spieler
class MainTest {
	/**
	 * The plugin's data folder, relative to the working directory; emptying it before each test
	 * makes the plugin write its default files afresh.
	 */
	private static final File ORDNER = new File("plugins/MinigamesManager");
	private static final String MGM = "§4[§1MGM§4]: ";
	private static final String KEINE_RECHTE = MGM + "§4Du hast nicht die §lPermissions§r§4 das zu tun!";
	/**
	 * Exactly what Player.teleport prints for the point that hinstellen sets: float yaw 90 prints
	 * as 90.0 and y 64 as 64.0.
	 */
	private static final String ORT = "teleport: nether 10.5 64.0 -3.2 yaw 90.0 pitch 12.5";
	/**
	 * The exact output for opening the teleport inventory: the title line, then one line per
	 * filled slot with its number, material and display name.
	 */
	private static final String INVENTAR = "[Steve] inventory opens: §lTeleportpunkte\n"
			+ "  3 EMERALD §6§lMinigamesspawn\n  5 SIGN §6§lInfopoint\n  9 SNOW_BALL §f§lPaintball\n"
			+ "  10 SNOW_BLOCK §f§lPaintball War Edition\n  11 GRASS §9§lBlockHunt\n  12 SAND §e§lQuicksand\n";
	/**
	 * Kept so that stoppen can give the console back its output.
	 */
	private final PrintStream konsole = System.out;
	private final ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
	private Server server;
	private Player p;

	@BeforeEach
	void starten() throws Exception {
		File[] dateien = ORDNER.listFiles();
		// listFiles gives null while the folder does not exist yet, so an empty array stands in
		// for it.
		for (File datei : dateien == null ? new File[0] : dateien) {
			datei.delete();
		}
		// Autoflush makes each println land in the buffer at once, and UTF-8 matches the decoding
		// in neu, so the § codes come back intact.
		System.setOut(new PrintStream(ausgabe, true, "UTF-8"));
		start();
	}

	@AfterEach
	void stoppen() {
		// The server stops before the console is restored, so its shutdown output still goes into
		// the buffer.
		server.stop();
		System.setOut(konsole);
	}

	private void start() throws Exception {
		server = new Server();
		server.loadPlugin(Main.class.getClassLoader());
		// A restart replaces the player, so p must be set again here.
		p = server.join("Steve");
	}

	private void neustart() throws Exception {
		// The new player is an op again, so a test that needs a non-op calls setOp(false) after
		// neustart.
		server.stop();
		start();
	}

	/** Was seit dem letzten Aufruf ausgegeben wurde. */
	private String neu() {
		String text = new String(ausgabe.toByteArray(), StandardCharsets.UTF_8);
		// The reset means the next call returns only later output.
		ausgabe.reset();
		return text;
	}

	private String befehl(String befehl) {
		// This throws away leftover output, so the result holds only what the command printed.
		neu();
		p.performCommand(befehl);
		return neu();
	}

	private String klick(int slot) throws Exception {
		neu();
		InventoryClickEvent e = new InventoryClickEvent(p.getOpenInventory(), slot);
		server.getPluginManager().callEvent(e);
		// Every click while the plugin's inventory is open must be cancelled, even on an empty
		// slot or outside the inventory.
		assertTrue(e.isCancelled());
		return neu();
	}

	private String benutzen(Material item) throws Exception {
		neu();
		// The item is always a bare ItemStack, with no display name, used with a right click into
		// the air.
		server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, new ItemStack(item)));
		return neu();
	}

	private void hinstellen() {
		// Block coordinates are floored, so 10.5, 64, -3.2 gives blocks 10, 64, -4, the numbers
		// the settel message shows.
		Location loc = new Location(server.createWorld("nether"), 10.5, 64, -3.2);
		loc.setYaw(90);
		loc.setPitch(12.5f);
		p.teleport(loc);
	}

	/**
	 * The file is read again on each call, so the result shows what the plugin last saved.
	 */
	private FileConfiguration datei(String name) {
		return YamlConfiguration.loadConfiguration(new File(ORDNER, name));
	}

	private void setzen(String name, String pfad, Object wert) throws Exception {
		FileConfiguration cfg = datei(name);
		cfg.set(pfad, wert);
		// Tests follow this with neustart, so the plugin loads the changed file.
		cfg.save(new File(ORDNER, name));
	}

	/**
	 * Raw text is used to check the header comments, which a loaded configuration does not hold as
	 * values.
	 */
	private String text(String name) throws Exception {
		return new String(Files.readAllBytes(new File(ORDNER, name).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void startUndStopSchreibenDieDateien() throws Exception {
		// The start message is captured because System.out is redirected before start runs.
		assertTrue(neu().contains("[MinigamesManager]: Plugin started!"));
		assertEquals("&lTeleportpunkte", datei("config.yml").getString("Einstellungen.Teleport.Kompass.Kompassname"));
		assertTrue(text("data.yml").startsWith("# Das ist die Data Datei des Plugins!"));
		assertEquals("world", datei("data.yml").getString("Speicher.Quicksand.world"));
		assertTrue(text("messages.yml").startsWith("# Das ist die Messages Datei des Plugins!"));
		assertTrue(text("messages.yml").contains("Kompass deaktiviert: '&2Das TeleportInventar ist deaktiviert!'"));
		server.stop();
		assertTrue(neu().contains("[MinigamesManager]: Plugin stopped!"));
	}

	@Test
	void mgmZeigtDieVersionAusPluginYml() {
		assertTrue(befehl("mgm").contains("[Steve] §2Version: §a1.0\n"));
	}

	@Test
	void mgmPluginZeigtDieSeiten() {
		assertTrue(befehl("mgm plugin").contains("§2Paintball: §a/inf Pb"));
		assertTrue(befehl("mgm plugin 2").contains("§2Splegg: §a/inf SP"));
		assertTrue(befehl("mgm plugin 3").contains("§2SurvivalGames: §a/inf SG"));
	}

	@Test
	void mgmHelpZeigtDieKommands() {
		assertTrue(befehl("mgm help").contains("§2/mgm settel MgS: §aSetzt den Punkt der Teleportstelle der Minigames."));
	}

	@Test
	void mgmPakZeigtDieAbkuerzungen() {
		assertTrue(befehl("mgm Pak").contains("§aHS  §2= §aHeavy Spleef"));
		assertTrue(befehl("mgm Pak 2").contains("[Pluginabkürzungens] §e[Page 2]"));
	}

	@Test
	void settelSpeichertDenPunkt() {
		hinstellen();
		// The stored Z keeps -3.2 while the message shows the floored block -4.
		assertTrue(befehl("mgm settel PWE").contains(MGM + "§ePaintball[WE] Teleport nach: §l10§r§e | §l64§r§e | §l-4 §r§egesetzt. (Welt: nether)"));
		FileConfiguration data = datei("data.yml");
		assertEquals("nether", data.getString("Speicher.Paintball[WE].world"));
		assertEquals(-3.2, data.getDouble("Speicher.Paintball[WE].Z"));
		assertEquals(12.5, data.getDouble("Speicher.Paintball[WE].pitch"));
	}

	@Test
	void minigamesTeleportiertZumMinigamesspawn() {
		hinstellen();
		befehl("mgm settel MgS");
		// Moving away first proves that the teleport line printed next comes from the command.
		p.teleport(new Location(server.getWorld("world"), 0, 64, 0));
		assertTrue(befehl("minigames").contains(ORT + "\n[Steve] " + MGM + "§2Du wurdest zu den Minigames geportet!"));
	}

	@Test
	void infopointTeleportiertZurInfostelle() {
		hinstellen();
		befehl("mgm settel Infp");
		assertTrue(befehl("Infopoint").contains(ORT + "\n[Steve] " + MGM + "§2Du wurdest zur Infostelle geportet!"));
	}

	@Test
	void telOeffnetDasTeleportInventar() {
		assertEquals(INVENTAR, befehl("mgm tel"));
	}

	@Test
	void klickTeleportiertZumPunkt() throws Exception {
		hinstellen();
		befehl("mgm settel Qs");
		befehl("mgm tel");
		// Slot 12 holds SAND for Quicksand; the output order is teleport, then the message, then
		// closing the inventory.
		assertEquals("[Steve] " + ORT + "\n[Steve] " + MGM + "§2Du wurdest zu Quicksand teleportiert!\n[Steve] inventory closes\n", klick(12));
		assertNull(p.getOpenInventory());
	}

	@Test
	void kompassOeffnetDasTeleportInventar() throws Exception {
		// Only the compass opens the inventory; another item prints nothing.
		assertEquals("", benutzen(Material.EMERALD));
		assertEquals(INVENTAR, benutzen(Material.COMPASS));
	}

	@Test
	void infZeigtDieInfos() {
		assertTrue(befehl("inf").contains("§2HilfeKommand: §a§oHier findet ihr den Hilfekommand zum jeweiligen Plugin."));
		assertTrue(datei("config.yml").getBoolean("Einstellungen.Plugins.Splegg"));
		assertTrue(befehl("inf SP").contains("§2Link: §ahttp://dev.bukkit.org/bukkit-plugins/splegg-game/"));
	}

	@Test
	void geaenderteNachrichtGiltNachNeustart() throws Exception {
		setzen("messages.yml", "messages.Keine Rechte", "&cNein, &lnicht du!");
		neustart();
		p.setOp(false);
		// The & codes in the edited message come out as § codes.
		assertEquals("[Steve] " + MGM + "§cNein, §lnicht du!\n", befehl("mgm"));
	}

	@Test
	void konsoleMussEinSpielerSein() {
		List<String> erhalten = new ArrayList<>();
		// CommandSender has a single method, so the list's add serves as a sender that collects
		// its messages.
		server.dispatchCommand(erhalten::add, "inf");
		assertEquals("[§4Du musst ein Spieler sein um das Plugin zu nutzen!]", erhalten.toString());
	}

	@Test
	void ohneRechteAendertSichNichts() throws Exception {
		p.setOp(false);
		hinstellen();
		assertEquals("[Steve] " + KEINE_RECHTE + "\n", befehl("mgm settel Pb"));
		// A value of 0 shows that no X coordinate was stored for Paintball.
		assertEquals(0, datei("data.yml").getDouble("Speicher.Paintball.X"));
		assertEquals("[Steve] " + KEINE_RECHTE + "\n", befehl("Infp"));
		assertEquals("[Steve] " + KEINE_RECHTE + "\n", befehl("mgm tel"));
		assertEquals("[Steve] " + KEINE_RECHTE + "\n", befehl("inf Pb"));
	}

	@Test
	void abgeschaltetSagtDeaktiviert() throws Exception {
		setzen("config.yml", "Einstellungen.Teleport.Infostelle aktiviert", false);
		setzen("config.yml", "Einstellungen.Teleport.Minigames-Teleportpunkt aktiviert", false);
		setzen("config.yml", "Einstellungen.Teleport.Kompass.Kompass aktiviert", false);
		setzen("config.yml", "Einstellungen.Plugins.Splegg", false);
		neustart();
		assertEquals("[Steve] " + MGM + "§eDie §lInfostelle§r§e ist deaktiviert!\n", befehl("Infp"));
		assertEquals("[Steve] " + MGM + "§eDer §lMinigames-Teleportpunkt§r§e ist deaktiviert!\n", befehl("Minigames"));
		assertEquals("[Steve] " + MGM + "§2Das TeleportInventar ist deaktiviert!\n", benutzen(Material.COMPASS));
		assertEquals("[Steve] " + MGM + "§eDieses Plugin ist deaktiviert!\n", befehl("inf SP"));
	}

	@Test
	void werteBleibenNachNeustart() throws Exception {
		hinstellen();
		befehl("mgm settel BH");
		setzen("config.yml", "Einstellungen.Teleport.Kompass.Kompassname", "&aReise");
		neustart();
		// The saved point names the nether world, so the new server needs that world before the
		// click.
		server.createWorld("nether");
		assertEquals("&aReise", datei("config.yml").getString("Einstellungen.Teleport.Kompass.Kompassname"));
		assertTrue(befehl("mgm tel").startsWith("[Steve] inventory opens: §aReise\n"));
		// Slot 11 holds GRASS for BlockHunt, the point set before the restart.
		assertTrue(klick(11).contains(ORT));
	}

	@Test
	void klickDanebenOderAufGlasTeleportiertNiemanden() throws Exception {
		setzen("config.yml", "Einstellungen.Plugins.Paintball", false);
		neustart();
		// A disabled plugin's slot shows glass with a disabled label instead of its item.
		assertTrue(befehl("mgm tel").contains("\n  9 THIN_GLASS §4Plugin deaktiviert!\n"));
		// Slots -999 (outside), 0 (empty) and 9 (glass) print nothing and leave the inventory
		// open.
		assertEquals("", klick(-999));
		assertEquals("", klick(0));
		assertEquals("", klick(9));
		assertNotNull(p.getOpenInventory());
	}
}
