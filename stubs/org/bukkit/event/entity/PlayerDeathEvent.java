// Bukkit API stand-in.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no keep-inventory flag or death message, which Bukkit's event has.
 */
public class PlayerDeathEvent {
	Player player;
	List<ItemStack> drops;
	int droppedExp;
	boolean keepLevel;
	public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp) { this.player = player; this.drops = drops; this.droppedExp = droppedExp; }
	public Player getEntity() { return player; }
	public List<ItemStack> getDrops() { return drops; }
	public int getDroppedExp() { return droppedExp; }
	public void setDroppedExp(int exp) { droppedExp = exp; }
	public boolean getKeepLevel() { return keepLevel; }
	public void setKeepLevel(boolean keepLevel) { this.keepLevel = keepLevel; }
}
