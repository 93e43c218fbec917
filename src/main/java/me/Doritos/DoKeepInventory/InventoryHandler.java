/*
 * Holds saved inventory and armour per player name in one shared map: saving stores both arrays as
 * one entry, the load methods read its two slots, and removal clears that entry.
 */
package me.Doritos.DoKeepInventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryHandler {
	
	private static final InventoryHandler instance = new InventoryHandler();
	/**
	 * Slot 0 holds the inventory contents and slot 1 the armour, both captured in the same save
	 * call.
	 */
	private final Map<String, ItemStack[][]> saved = new HashMap<>();
	
	public static InventoryHandler getInstance() {
		return instance;
	}
	
	public void saveInventoryAndArmor(Player player) {
		saved.put(player.getName(), new ItemStack[][] { player.getInventory().getContents(), player.getInventory().getArmorContents() });
	}
	
	public boolean hasInventorySaved(Player player) {
		return saved.containsKey(player.getName());
	}
	
	public boolean hasArmorSaved(Player player) {
		return saved.containsKey(player.getName());
	}
	
	/**
	 * Check hasInventorySaved first; for a name with no entry, get returns null and indexing it
	 * throws.
	 */
	public ItemStack[] loadInventory(Player player) {
		return saved.get(player.getName())[0];
	}
	
	public ItemStack[] loadArmor(Player player) {
		return saved.get(player.getName())[1];
	}
	
	public void removeInventoryAndArmor(Player player) {
		saved.remove(player.getName());
	}
}
