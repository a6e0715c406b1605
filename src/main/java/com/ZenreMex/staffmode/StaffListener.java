/*
 * Cancels /gamemode, /god and /fly before the server runs them for any player in Main's staff
 * list, checking that shared list on every command.
 */
package com.ZenreMex.staffmode;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class StaffListener implements Listener {

	Main plugin;
	public StaffListener(Main plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void executeCommand(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		String msg = e.getMessage();
		// Only the first word is compared, so "/fly on" still matches.
		String[] cmd = msg.split(" ");
		String label = commandLabel(cmd[0]);
									
		if((label.equalsIgnoreCase("/gamemode") || label.equalsIgnoreCase("/god") || label.equalsIgnoreCase("/fly")) && plugin.staff.contains(p)) {
			e.setCancelled(true);
		}					
	}	

	/**
	 * Strips a namespace prefix, so "/essentials:fly" becomes "/fly".
	 */
	private static String commandLabel(String command) {
		int colon = command.lastIndexOf(':');
		if (command.startsWith("/") && colon != -1) {
			return "/" + command.substring(colon + 1);
		}
		return command;
	}
}
