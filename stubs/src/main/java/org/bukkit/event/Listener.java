// Stand-in for the Bukkit server API (not the real Bukkit): a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
