// Stand-in for the Bukkit server API (not the real Bukkit): the kinds of click a player makes.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
