// Bukkit API stand-in: a player's inventory and armour (boots, leggings, chestplate, helmet).
package org.bukkit.inventory;

public class PlayerInventory {
	ItemStack[] contents = new ItemStack[36];
	ItemStack[] armor = new ItemStack[4];
	public ItemStack[] getContents() { return contents.clone(); }
	public void setContents(ItemStack[] items) { contents = items.clone(); }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] items) { armor = items.clone(); }
	public void clear() { contents = new ItemStack[36]; armor = new ItemStack[4]; }
}
