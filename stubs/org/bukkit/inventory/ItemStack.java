// Bukkit API stand-in.
package org.bukkit.inventory;

public class ItemStack {
	String type;
	int amount;
	public ItemStack(String type, int amount) { this.type = type; this.amount = amount; }
	/**
	 * Prints as amount then type, e.g. "1 SWORD", which differs from Bukkit's ItemStack text.
	 */
	public String toString() { return amount + " " + type; }
}
