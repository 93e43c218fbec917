/*
 * Bukkit plugin that decides by permission and world whether a dying player keeps items and
 * levels. On death it hands the player to the InventoryHandler singleton to save inventory and
 * armour, then clears the drops. On respawn that saved copy is written back and discarded.
 * Messages come from string lists in config.yml, where "&" is turned into the "§" colour sign. A
 * command shows help or reloads the config.
 */
package me.Doritos.DoKeepInventory;

import com.mikesantos.MsAutoUpdater.AutoUpdate;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	
	private Plugin plugin;
	// Message string no permissions //
	String nopermisocompleto = null;
	
	String muertex = null;	
	// AutoUpdate setting from the config //
	String update = null;
	
	String mundono = null;
	
	/**
	 * Version banner, reused by the console lines on enable and disable and by the help and reload
	 * replies.
	 */
	String mensajeversion = "§eDoKeepInventory§a v4.0";
	
    public void onEnable() {
     Bukkit.getPluginManager().registerEvents(this, this);
     Bukkit.getConsoleSender().sendMessage("§7§m§l------------------------------");
     Bukkit.getConsoleSender().sendMessage("");
     Bukkit.getConsoleSender().sendMessage("");
     Bukkit.getConsoleSender().sendMessage(mensajeversion + " §cBETA §ehas been enable!");
     Bukkit.getConsoleSender().sendMessage("");
     Bukkit.getConsoleSender().sendMessage("");
     Bukkit.getConsoleSender().sendMessage("§7§m§l------------------------------");
     
     // Copies the bundled config.yml over only when none is on disk, so edits by admins survive
     // restarts.
     File f = new File(this.getDataFolder()+"/config.yml");
     if(!f.exists()){
       saveResource("config.yml", true);
       saveConfig();
       }
     	nopermisocompleto = getConfig().getString("Nopermission.coords-message");
     	update = getConfig().getString("AutoUpdate");
     	// The update flag is true only when the AutoUpdate value is exactly the text "true". The
     	// config must hold that key, since equals is called on it directly.
     	new AutoUpdate(this, "https://updates.example/raw/a1", "as", "https://updates.example/raw/a2", "https://updates.example/raw/a3", getConfig().getString("AutoUpdate").equals("true"), false, false);
    }
    
    public void onDisable() {
     Bukkit.getConsoleSender().sendMessage("§7§m§l------------------------------");
     Bukkit.getConsoleSender().sendMessage("");
     Bukkit.getConsoleSender().sendMessage("");
     Bukkit.getConsoleSender().sendMessage(mensajeversion + " §cBETA §ehas been disable!");
     Bukkit.getConsoleSender().sendMessage("");
     Bukkit.getConsoleSender().sendMessage("");
     Bukkit.getConsoleSender().sendMessage("§7§m§l------------------------------");
    }
    
    // PlayerDeathEvent //
    @EventHandler
    public void onEntityDeath(PlayerDeathEvent event) {
        // Both branches below apply the same permission checks. A disabled world only adds the
        // worldbypass gate in front of them.
        Player player = event.getEntity();
        
        // The list is read from the config on every death, so a reload takes effect without a
        // restart.
        List<String> mundono = getConfig().getStringList("disabledWorlds");
        if (mundono.contains(player.getLocation().getWorld().getName())){
        
        	// Without worldbypass the handler returns before saving or clearing anything, so items
        	// and experience drop as normal.
        	if (!player.hasPermission("DoKeepInventory.worldbypass")) {
        		for (String messages5 : getConfig().getStringList("No-Worldbypass-permission")) {
        			player.sendMessage(messages5.replaceAll("&", "§"));
        	}
        		for (String messages1 : getConfig().getStringList("Nopermission.coords-message")) {
				// Placeholders take block coordinates, so a death at x 10.7, y 64, z -5.2 prints
				// 10, 64 and -6. The patterns hold no regex metacharacters, so replaceAll acts as
				// a plain replace here.
				player.sendMessage(messages1.replaceAll("&", "§").replaceAll("%deathx%", "" + player.getLocation().getBlockX()).replaceAll("%deathy%", "" + player.getLocation().getBlockY()).replaceAll("%deathz%", "" + player.getLocation().getBlockZ()));
						}
				return;
        	}	
        					
       	// Experience is handled before the keep check, so a player with keepexp but not keep keeps
       	// levels yet still drops items.
       	if (player.hasPermission("DoKeepInventory.keepexp")) {
       		event.setKeepLevel(true);
       		event.setDroppedExp(0);
							}
        	
        	// The node is spelled "DokeepInventory.keep", as in the respawn handler. Without it,
        	// drops are left untouched.
        	if (!player.hasPermission("DokeepInventory.keep")) {
        		for (String messages1 : getConfig().getStringList("Nopermission.coords-message")) {
        		player.sendMessage(messages1.replaceAll("&", "§").replaceAll("%deathx%", "" + player.getLocation().getBlockX()).replaceAll("%deathy%", "" + player.getLocation().getBlockY()).replaceAll("%deathz%", "" + player.getLocation().getBlockZ()));
						}
        	return;
        		}
        	// When another player made the kill, items are kept only with pvpkeepbypass. Otherwise
        	// the nopermission messages are sent and the drops stay.
        	if(player.getKiller() != null){
        		if (player.hasPermission("DoKeepInventory.pvpkeepbypass")) {
        			InventoryHandler.getInstance().saveInventoryAndArmor(player);
        			event.getDrops().clear();
        			for (String messages3 : getConfig().getStringList("PvPKeepBypass.permissionmsg")) {
        			player.sendMessage(messages3.replaceAll("&", "§"));
        			}
        		return;
        		}   else {
         			for (String messages4 : getConfig().getStringList("PvPKeepBypass.nopermissionmsg")) {
        				player.sendMessage(messages4.replaceAll("&", "§"));
        			}
        		return;      
          		}
         	}
       	// Saving must come before clearing the drops, or the item copy would be lost.
       	InventoryHandler.getInstance().saveInventoryAndArmor(player);		
        event.getDrops().clear();
        } else {
        	// Same order as in the disabled-world branch: experience first, then the keep check,
        	// then the kill check.
        	if (player.hasPermission("DoKeepInventory.keepexp")) {
        	event.setKeepLevel(true);
        	event.setDroppedExp(0);
        	}
        	if (!player.hasPermission("DokeepInventory.keep")) {
        		for (String messages1 : getConfig().getStringList("Nopermission.coords-message")) {
        		player.sendMessage(messages1.replaceAll("&", "§").replaceAll("%deathx%", "" + player.getLocation().getBlockX()).replaceAll("%deathy%", "" + player.getLocation().getBlockY()).replaceAll("%deathz%", "" + player.getLocation().getBlockZ()));
        		}
        	return;
        		}
        	// A kill by another player ends here either way, so the general save at the end of
        	// this branch runs only for other deaths.
        	if(player.getKiller() != null){
        		if (player.hasPermission("DoKeepInventory.pvpkeepbypass")) { 
        			InventoryHandler.getInstance().saveInventoryAndArmor(player);
        			event.getDrops().clear();
        			for (String messages3 : getConfig().getStringList("PvPKeepBypass.permissionmsg")) {
        			player.sendMessage(messages3.replaceAll("&", "§"));
        			}        		    			
        		return;
        		
        		}  else { 
         			for (String messages4 : getConfig().getStringList("PvPKeepBypass.nopermissionmsg")) {
        				player.sendMessage(messages4.replaceAll("&", "§"));
        			} 			   
        		return; 				
          		}
         	}
        		// Clearing the drop list stops items from landing on the ground. They come back
        		// only through the respawn handler.
        		InventoryHandler.getInstance().saveInventoryAndArmor(player);		
        		event.getDrops().clear();
        
        	}
    }
    
    // PlayerRespawnEvent //
    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {	
    	Player player = event.getPlayer();
      
    	// A player who lost the keep node between death and respawn gets nothing back, and the
    	// saved copy stays stored.
    	if (player.hasPermission("DokeepInventory.keep")) {
            final InventoryHandler ih = InventoryHandler.getInstance();
            // Both parts must be saved; a lone inventory or armour entry is ignored.
            if(ih.hasInventorySaved(player) && ih.hasArmorSaved(player)){
                player.getInventory().setContents(ih.loadInventory(player));
                player.getInventory().setArmorContents(ih.loadArmor(player));
                // The saved copy is removed once applied, so a later respawn cannot restore the
                // same items again.
                ih.removeInventoryAndArmor(player);
                	for (String messages2 : getConfig().getStringList("permission.message")) {
			// Coordinates are read from the player's location while the respawn event is handled.
			player.sendMessage(messages2.replaceAll("&", "§").replaceAll("%deathx%", "" + player.getLocation().getBlockX()).replaceAll("%deathy%", "" + player.getLocation().getBlockY()).replaceAll("%deathz%", "" + player.getLocation().getBlockZ()));
      			}
                 return;	
            }
    	}
 }

    // Commands //
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {
    	// Senders that are not players fall through to false.
    	if (sender instanceof Player) {
    		Player player = (Player) sender;
    		// No arguments and "help" print the same menu.
    		if (args.length < 1) {
    			player.sendMessage("§7§m--------------------------------");
    			player.sendMessage(mensajeversion);
        		player.sendMessage("§a- /dokeepinventory help §7- §esee all commands");
        		player.sendMessage("§a- /dokeepinventory reload §7- §ereload the config");
        		player.sendMessage("§cTHIS FUCTIONS HAS BEEN DISABLE");
        		player.sendMessage("");
        		player.sendMessage("§7§m--------------------------------");
    			return true;
    		}
    		      		
    		if (args[0].equals("help")) {
    			player.sendMessage("§7§m--------------------------------");
    			player.sendMessage(mensajeversion);
        		player.sendMessage("§a- /dokeepinventory help §7- §esee all commands");
        		player.sendMessage("§a- /dokeepinventory reload §7- §ereload the config");
        		player.sendMessage("§cTHIS FUCTIONS HAS BEEN DISABLE");
        		player.sendMessage("");
        		player.sendMessage("§7§m--------------------------------");
    			return true;
    		}
    
    		// Reload needs DoKeepInventory.admin. It rereads config.yml, and the next death or
    		// respawn picks up the new values.
    		if (args.length == 1 && args[0].equals("reload")) {
    			if (sender.hasPermission("DoKeepInventory.admin")) {
    				reloadConfig();
    				player.sendMessage("§7§m--------------------------------");
			player.sendMessage("");
			player.sendMessage("");
        	player.sendMessage(mensajeversion + " §ahas been reloaded!");
			player.sendMessage("");
			player.sendMessage("");
    				player.sendMessage("§7§m--------------------------------");
    				return true;
    			}
    			player.sendMessage("§You dont have permissions to do that!");
    		}
    		// Reaching here returns false: either an unknown argument, or reload without
    		// permission after the refusal message was sent. Bukkit then shows the command's usage
    		// text.
    		return false;
    	}
    
    	return false;
    }
}
