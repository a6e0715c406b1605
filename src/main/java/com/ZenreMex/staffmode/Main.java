/*
 * Toggles players between a staff mode and a player mode through the staffmode command, and
 * records each player's side in two lists. onEnable registers StaffListener with this instance, so
 * the listener reads these same lists. Each toggle checks inStaffMode, moves the player into one
 * list and out of the other, sets survival mode, and sends a message and sound.
 */
package com.ZenreMex.staffmode;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public final Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;
	
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled!");
	}
	
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		getServer().getPluginManager().registerEvents(new StaffListener(this), this);
		this.logger.info(pdfFile.getName() + " version " + pdfFile.getVersion() + " has been enabled!");
	}
	
	// Players listed here are blocked from /gamemode, /god and /fly by StaffListener
	public List<Player> staff = new ArrayList<Player>();
	public List<Player> inStaffMode = new ArrayList<Player>();
	/**
	 * Scratch flag shared by every command call; each toggle first overwrites it from inStaffMode,
	 * so it carries nothing between calls.
	 */
	public boolean isStaff = false;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders such as the console are ignored; returning true stops Bukkit from
		// printing the usage text.
		if (!(sender instanceof Player)) return true;
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("staffmode") && player.hasPermission("staffmode.use")) {
			if(args.length == 0){
				// A player who has never toggled is in neither list, so their first toggle enters
				// staff mode and they are not blocked until they leave it.
				isStaff = inStaffMode.contains(player);
				if(!isStaff) {
					isStaff = true;
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(ChatColor.RED + "[Staff Mode]" + ChatColor.YELLOW + " You are now in Staff Mode!");
					player.playSound(player.getLocation(), Sound.NOTE_PLING, 10, -10);
					staff.remove(player);
					inStaffMode.add(player);
				} else if(isStaff) {
					isStaff = false;
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(ChatColor.RED + "[Staff Mode]" + ChatColor.YELLOW + " You are now in Player Mode!");
					player.playSound(player.getLocation(), Sound.NOTE_PLING, 10, -10);
					// Leaving staff mode puts the player on the blocked list.
					staff.add(player);
					inStaffMode.remove(player);
				}			
			}
			// Runs the same toggle on a named online player, and the sender gets a confirmation.
			// Two or more arguments match neither branch and do nothing.
			if(args.length == 1){
				Player targetPlayer = player.getServer().getPlayer(args[0]);
				if(targetPlayer == null) {
					// Returning false makes Bukkit show the command's usage message for a name
					// with no online player.
					return false;
				}
				isStaff = inStaffMode.contains(targetPlayer);
				if(!isStaff) {
					isStaff = true;
					targetPlayer.setGameMode(GameMode.SURVIVAL);
					targetPlayer.sendMessage(ChatColor.RED + "[Staff Mode]" + ChatColor.YELLOW + " You are now in Staff Mode!");
					player.sendMessage(ChatColor.RED + "[Staff Mode]" + ChatColor.YELLOW + " Toggled Staff Mode on for " + targetPlayer.getDisplayName());
					targetPlayer.playSound(targetPlayer.getLocation(), Sound.NOTE_PLING, 10, -10);
					staff.remove(targetPlayer);
					inStaffMode.add(targetPlayer);
				} else if(isStaff) {
					isStaff = false;
					targetPlayer.setGameMode(GameMode.SURVIVAL);				
					targetPlayer.sendMessage(ChatColor.RED + "[Staff Mode]" + ChatColor.YELLOW + " You are now in Player Mode!");
					player.sendMessage(ChatColor.RED + "[Staff Mode]" + ChatColor.YELLOW + " Toggled Staff Mode off for " + targetPlayer.getDisplayName());
					targetPlayer.playSound(targetPlayer.getLocation(), Sound.NOTE_PLING, 10, -10);
					staff.add(targetPlayer);
					inStaffMode.remove(targetPlayer);
				}
			}
		}
		return true;
	}
}
