// Stand-in for the Bukkit server API (not the real Bukkit): the player on the stand-in server.
// It prints what he gets: messages, teleports and the inventories that open.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private Location location;
	private boolean op = true;
	private InventoryView openInventory;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** An op has every permission, a non-op none, as undeclared permissions behave on a server. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public boolean teleport(Location to) {
		location = to;
		System.out.println("[" + name + "] teleport: " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ()
				+ " yaw " + to.getYaw() + " pitch " + to.getPitch());
		return true;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Player getPlayer() {
		return this;
	}

	public Server getServer() {
		return server;
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(this, inventory);
		System.out.println("[" + name + "] inventory opens: " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				System.out.println("  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
			}
		}
		return openInventory;
	}

	/** The inventory he has open, or null. */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
		System.out.println("[" + name + "] inventory closes");
	}
}
