// Bukkit API stand-in: a player; permissions ignore case, as on the server.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * A concrete class here; Bukkit's Player is an interface.
 */
public class Player implements CommandSender {
	String name;
	Location location;
	Player killer;
	Set<String> permissions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	PlayerInventory inventory = new PlayerInventory();
	public Player(String name, Location location, Player killer, String... permissions) {
		this.name = name; this.location = location; this.killer = killer;
		Collections.addAll(this.permissions, permissions);
	}
	public String getName() { return name; }
	public Location getLocation() { return location; }
	public Player getKiller() { return killer; }
	public PlayerInventory getInventory() { return inventory; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
