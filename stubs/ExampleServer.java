// Stand-in server: loads the plug-in; Steve (world, permissions, killer) dies, respawns, runs the command.
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(new FileConfiguration(ExampleServer.class.getResourceAsStream("/plugin.yml")).getString("main")).newInstance();
		plugin.onEnable();
		Player steve = new Player("Steve", new Location(new World(args[0]), 12, 64, -30), args.length > 2 ? new Player(args[2], null, null) : null, args.length > 1 ? args[1].split(",") : new String[0]);
		PlayerInventory inventory = steve.getInventory();
		ItemStack[] items = { new ItemStack("DIAMOND_SWORD", 1), new ItemStack("BREAD", 5) }, armor = { null, null, null, new ItemStack("IRON_HELMET", 1) };
		inventory.setContents(items);
		inventory.setArmorContents(armor);
		PlayerDeathEvent death = new PlayerDeathEvent(steve, new ArrayList<>(Arrays.asList(items[0], items[1], armor[3])), 7);
		Bukkit.getPluginManager().callEvent(death);
		System.out.println("Drops " + death.getDrops() + ", exp " + death.getDroppedExp() + ", level kept " + death.getKeepLevel());
		// A real server empties the inventory itself after death; here it is cleared by hand.
		inventory.clear();
		Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(steve));
		System.out.println("Respawned with " + Arrays.asList(inventory.getContents()).subList(0, 2) + ", " + inventory.getArmorContents()[3]);
		for (String[] command : new String[][] { {}, { "help" }, { "reload" } }) {
			System.out.println("/dokeepinventory " + String.join(" ", command));
			plugin.onCommand(steve, null, "dokeepinventory", command);
		}
		plugin.onDisable();
	}
}
