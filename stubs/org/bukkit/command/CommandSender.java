// Bukkit API stand-in: the console has every permission; a player has his own.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	default boolean hasPermission(String permission) { return true; }
}
