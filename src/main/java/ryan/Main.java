/*
 * Stops players who are not operators from placing up to five configured materials. Five
 * BlockPlaceEvent handlers each compare the placed block's type with one single-element array. On
 * a match they broadcast a message naming the player and the configured item, and remove the block
 * unless "Deny block place" is set to false. The arrays are read from config when the plugin
 * object is built and refilled in place by the reload subcommand, so the handlers see new values
 * without the fields being reassigned. onEnable registers the listeners and writes default config
 * values.
 */
package ryan;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

import ryan.Listeners.Blockplace;

/**
 * Each blacklist array is filled from the config keys Item1 to Item5 when the plugin object is
 * created, and again on Reload.
 */
public class Main extends JavaPlugin implements Listener{

	//Item 1
	public Material[] blacklist = new Material[] {
			Material.getMaterial(this.getConfig().getString("Item1")), 
			};
	
	//Item 2
	public Material[] blacklist1 = new Material[] {
			Material.getMaterial(this.getConfig().getString("Item2")), 
			};
	
	//Item 3
	public Material[] blacklist2 = new Material[] {
			Material.getMaterial(this.getConfig().getString("Item3")), 
			};
	
	//Item 4
	public Material[] blacklist3 = new Material[] {
			Material.getMaterial(this.getConfig().getString("Item4")), 
			};
	
	//Item 5
	public Material[] blacklist4 = new Material[] {
			Material.getMaterial(this.getConfig().getString("Item5")), 
			};
	
	public void onEnable(){
		//Register this plugin and a new blockplace instance as listeners
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(new Blockplace(), this);
		
		//Copy default values into the config
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		}
	
	@EventHandler
	//Anti place Item 1
	public void onplace(BlockPlaceEvent e) {	
		// The event is read after placement, so the block already carries the placed material.
		Material type = e.getBlock().getType();
		for(Material item : blacklist) {
		// Operators never match, so they can place any blacklisted material freely.
		if (item == type && !e.getPlayer().isOp()) {
			Player p = e.getPlayer();	
			String k = getConfig().getString("Block place Message");
			// With player Alex, message " placed " and Item1 "TNT", everyone sees
			// "[AntiBlockPlace] Alex placed TNT" in aqua and red.
			Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "§l[AntiBlockPlace] " + p.getName() + ChatColor.RED + k + getConfig().getString("Item1"));
		// A missing key defaults to true, so denial is on unless the config explicitly sets false.
		if (getConfig().getBoolean("Deny block place", true) == true){
			// Turns the placed block into air rather than cancelling the event, so the placement
			// happens and is then undone.
			e.getBlock().setType(Material.AIR);
		}else if (e.getPlayer().isOp()){
			return;
				}
			}
		}
	}
	
	//Anti place Item 2
	@EventHandler
	public void onplace1(BlockPlaceEvent e) {	
		// Same logic as onplace, checked against blacklist1 and reported with Item2.
		Material type = e.getBlock().getType();
		for(Material item : blacklist1) {
		if (item == type && !e.getPlayer().isOp()) {
			Player p = e.getPlayer();	
			String k = getConfig().getString("Block place Message");
			Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "§l[AntiBlockPlace] " + p.getName() + ChatColor.RED + k + getConfig().getString("Item2"));
		if (getConfig().getBoolean("Deny block place", true) == true){
			e.getBlock().setType(Material.AIR);
		}else if (e.getPlayer().isOp()){
			return;
				}
			}
		}
	}
	
	//Anti place Item 3
	@EventHandler
	public void onplace2(BlockPlaceEvent e) {	
		// Same logic as onplace, checked against blacklist2 and reported with Item3.
		Material type = e.getBlock().getType();
		for(Material item : blacklist2) {
		if (item == type && !e.getPlayer().isOp()) {
			Player p = e.getPlayer();	
			String k = getConfig().getString("Block place Message");
			Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "§l[AntiBlockPlace] " + p.getName() + ChatColor.RED + k + getConfig().getString("Item3"));
			if (getConfig().getBoolean("Deny block place", true) == true){
			e.getBlock().setType(Material.AIR);
		}else if (e.getPlayer().isOp()){
			return;
				}
			}
		}
	}
	
	//Anti place Item 4
		@EventHandler
		public void onplace3(BlockPlaceEvent e) {	
			// Same logic as onplace, checked against blacklist3 and reported with Item4.
			Material type = e.getBlock().getType();
			for(Material item : blacklist3) {
			if (item == type && !e.getPlayer().isOp()) {
				Player p = e.getPlayer();	
				String k = getConfig().getString("Block place Message");
				Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "§l[AntiBlockPlace] " + p.getName() + ChatColor.RED + k + getConfig().getString("Item4"));
				if (getConfig().getBoolean("Deny block place", true) == true){
					e.getBlock().setType(Material.AIR);
				}else if (e.getPlayer().isOp()){
					return;
						}
					}
		}
	}
		
		//Anti place Item 5
				@EventHandler
				public void onplace4(BlockPlaceEvent e) {	
					// Same logic as onplace, checked against blacklist4 and reported with Item5.
					Material type = e.getBlock().getType();
					for(Material item : blacklist4) {
					if (item == type && !e.getPlayer().isOp()) {
						Player p = e.getPlayer();	
						String k = getConfig().getString("Block place Message");
						Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "§l[AntiBlockPlace] " + p.getName() + ChatColor.RED + k + getConfig().getString("Item5"));
						if (getConfig().getBoolean("Deny block place", true) == true){
					e.getBlock().setType(Material.AIR);
				}else if (e.getPlayer().isOp()){
					return;
						}
					}
		}
	}
		
		/**Command
		 * 
		 */
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// Console and other non-player senders fall through to return false.
			if(sender instanceof Player){
				// Both the command name and the permission must match; failing either skips to
				// return false.
				if(cmd.getName().equalsIgnoreCase("AntiBlockPlace") && sender.hasPermission("AntiblockPlace.Command")) {
					// These help lines are sent on every accepted call, before the arguments are
					// looked at.
					sender.sendMessage(ChatColor.DARK_AQUA + "-------§lAntiBlockPlace-------");
					sender.sendMessage(ChatColor.DARK_AQUA + "The commands are:");										
					sender.sendMessage(ChatColor.DARK_AQUA + "/AntiBlockPlace Reload");
						if(args.length == 1) {
							if(args[0].equalsIgnoreCase("Reload")) {
								reloadConfig();
								Material[][] lists = {blacklist, blacklist1, blacklist2, blacklist3, blacklist4};
								// Index i maps to key "Item" + (i + 1): i = 0 fills blacklist[0]
								// from Item1, and i = 4 fills blacklist4[0] from Item5.
								for(int i = 0; i < lists.length; i++) lists[i][0] = Material.getMaterial(getConfig().getString("Item" + (i + 1)));
								sender.sendMessage(ChatColor.DARK_AQUA + "[§lAntiBlockPlace]" + ChatColor.AQUA + " Sucessfully reloaded the config file");
							} else  {
								if(!(args[0].equalsIgnoreCase("Reload"))) {
									sender.sendMessage(ChatColor.DARK_AQUA + "[§lAntiBlockPlace]" + ChatColor.AQUA + " You don't have permission to this command !");
								}
															
							}
						}
						// Returning true tells Bukkit the command was handled, so no usage text is
						// shown.
						return true;
					}
				}
			// Returning false makes Bukkit show the command's usage message from plugin.yml.
			return false;
			}
		}
