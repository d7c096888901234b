// Stand-in for the Bukkit server API (not the real Bukkit): who sends a command, a player or the console.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
