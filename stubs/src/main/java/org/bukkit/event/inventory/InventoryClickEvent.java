// Stand-in for the Bukkit server API (not the real Bukkit): a player clicks a slot of the inventory he has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final InventoryView view;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int slot) {
		this.view = view;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public InventoryView getView() {
		return view;
	}

	/** The clicked slot; only the top inventory is held here, so it is its slot number. */
	public int getRawSlot() {
		return slot;
	}

	/** The clicked slot's item; null for an empty slot or a click outside the inventory. */
	public ItemStack getCurrentItem() {
		return slot >= 0 && slot < getInventory().getSize() ? getInventory().getItem(slot) : null;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
