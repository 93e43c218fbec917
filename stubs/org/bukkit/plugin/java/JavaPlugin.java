// Bukkit API stand-in: a plug-in; getDescription() is its plugin.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	FileConfiguration description = new FileConfiguration(getClass().getResourceAsStream("/plugin.yml"));
	FileConfiguration config;
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public FileConfiguration getDescription() { return description; }
	public File getDataFolder() { return new File("plugins", description.getString("name")); }
	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
	File file(String name) { return new File(getDataFolder(), name); }

	public void saveResource(String name, boolean replace) {
		File file = file(name);
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/" + name)) {
			if (replace || !file.exists()) Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/**
	 * A missing config.yml throws here; Bukkit's reloadConfig instead gives an empty config with
	 * the jar's defaults.
	 */
	public void reloadConfig() {
		try (InputStream in = new FileInputStream(file("config.yml"))) { config = new FileConfiguration(in); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public void saveConfig() {
		try { getConfig().save(file("config.yml")); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
