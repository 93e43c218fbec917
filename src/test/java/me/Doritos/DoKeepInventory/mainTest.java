/*
 * Drives the plugin through the stub server: each test builds Steve, kills and respawns him via
 * the plugin manager, and compares one string made of drops, dropped exp, keep-level flag, first
 * inventory slot, second armour slot and the messages he received. The class setup deletes
 * config.yml and enables the plugin once, so all tests share that one plugin and whatever config
 * it wrote; the command test rewrites the file and restores it at its end.
 */
package me.Doritos.DoKeepInventory;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class mainTest {
	
	static main plugin = new main();
	static File config = new File("plugins/DoKeepInventory/config.yml");
	/**
	 * kept expects no drops, exp 7, level not kept and both items back; dropped expects both items
	 * dropped and the checked slots empty. Each ends in a space so the message list can be
	 * appended.
	 */
	String keep = "DoKeepInventory.keep", kept = "[] 7 false 1 SWORD 1 HELMET ", dropped = "[1 SWORD, 1 HELMET] 7 false null null ";
	/**
	 * Filled by every test player's sendMessage and cleared only inside die, so in the command
	 * test the indexes count across all three commands.
	 */
	List<String> messages = new ArrayList<>();
	
	@BeforeClass
	public static void enable() {
		config.delete();
		plugin.onEnable();
	}
	
	Player player(String world, Player killer, String... permissions) {
		return new Player("Steve", new Location(new World(world), 12, 64, -30), killer, permissions) {
			public void sendMessage(String message) { messages.add(message); }
		};
	}
	
	// Death and respawn as on the server: drops, exp, level kept, items back, messages //
	String die(String world, Player killer, String... permissions) {
		Player player = player(world, killer, permissions);
		ItemStack[] items = { new ItemStack("SWORD", 1), new ItemStack("HELMET", 1) };
		player.getInventory().setContents(items);
		player.getInventory().setArmorContents(items);
		// The drops are copied into an ArrayList because Arrays.asList is fixed-size and a
		// listener may need to empty the list; exp starts at 7.
		PlayerDeathEvent death = new PlayerDeathEvent(player, new ArrayList<>(Arrays.asList(items)), 7);
		Bukkit.getPluginManager().callEvent(death);
		// Emptied before respawn, so any items seen afterwards were put back by the respawn
		// handling.
		player.getInventory().clear();
		Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(player));
		// For a full keep this reads "[] 7 false 1 SWORD 1 HELMET [...]": contents[0] is the sword
		// and armour[1] the helmet, since both arrays were set from the same items.
		String result = death.getDrops() + " " + death.getDroppedExp() + " " + death.getKeepLevel() + " " + player.getInventory().getContents()[0] + " " + player.getInventory().getArmorContents()[1] + " " + messages;
		messages.clear();
		return result;
	}
	
	@Test
	public void enableWritesConfigAndKeepGivesAllBack() {
		assertTrue(config.exists());
		assertEquals(kept + "[§aKept! You died at 12 64 -30]", die("world", null, keep));
	}
	
	@Test
	public void keepexpKeepsLevelAndNoKeepDrops() {
		assertEquals("[1 SWORD, 1 HELMET] 0 true null null [§cYou died at 12 64 -30]", die("world", null, "DoKeepInventory.keepexp"));
	}
	
	@Test
	public void pvpAndDisabledWorldsNeedBypass() {
		Player killer = player("world", null);
		// Same keep permission, with and without the PvP bypass: a killer alone is enough to send
		// everything to the drops.
		assertEquals(kept + "[§aKept in PvP., §aKept! You died at 12 64 -30]", die("world", killer, keep, "DoKeepInventory.pvpkeepbypass"));
		assertEquals(dropped + "[§cLost in PvP.]", die("world", killer, keep));
		assertEquals(dropped + "[§cNo keep in this world., §cYou died at 12 64 -30]", die("world_nether", null, keep));
		assertTrue(die("world_nether", null, keep, "DoKeepInventory.worldbypass").startsWith(kept));
	}
	
	@Test
	public void commandListsAndReloadNeedsAdmin() throws Exception {
		String[][] commands = { {}, { "help" }, { "reload" } };
		for (String[] args : commands) plugin.onCommand(player("world", null), null, "dokeepinventory", args);
		// Indexes 10 and 14 count the messages from all three commands, run by a player who lacks
		// the admin permission.
		assertEquals("§a- /dokeepinventory reload §7- §ereload the config", messages.get(10));
		assertEquals("§You dont have permissions to do that!", messages.get(14));
		// Makes world a disabled world, so after the admin reload the die call must report drops.
		Files.write(config.toPath(), "disabledWorlds: [world]".getBytes());
		plugin.onCommand(player("world", null, "DoKeepInventory.admin"), null, "dokeepinventory", commands[2]);
		assertTrue(die("world", null, keep).startsWith(dropped));
		// Copies the bundled config back over the file and reloads it, so other tests again see
		// the default settings.
		plugin.saveResource("config.yml", true);
		plugin.reloadConfig();
	}
}
