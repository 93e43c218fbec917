// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static PluginManager pluginManager = new PluginManager();
	static CommandSender console = System.out::println;
	public static PluginManager getPluginManager() { return pluginManager; }
	public static CommandSender getConsoleSender() { return console; }
}
