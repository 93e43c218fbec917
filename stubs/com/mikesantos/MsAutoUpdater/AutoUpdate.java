// Replacement for the MsAutoUpdater library: when on, downloads a newer version into plugins/update.
package com.mikesantos.MsAutoUpdater;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.Scanner;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AutoUpdate {
	public AutoUpdate(JavaPlugin plugin, String versionUrl, String as, String downloadUrl, String otherUrl, boolean enabled, boolean flag1, boolean flag2) {
		if (!enabled) return;
		try (Scanner version = new Scanner(new URL(versionUrl).openStream())) {
			String newest = version.next();
			if (newest.equals(plugin.getDescription().getString("version"))) return;
			File jar = new File(plugin.getDataFolder().getParentFile(), "update/" + plugin.getDescription().getString("name") + ".jar");
			jar.getParentFile().mkdirs();
			try (InputStream in = new URL(downloadUrl).openStream()) { Files.copy(in, jar.toPath(), StandardCopyOption.REPLACE_EXISTING); }
			Bukkit.getConsoleSender().sendMessage("Update " + newest + " downloaded to " + jar);
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage("Update check failed: " + e);
		}
	}
}
