// Stand-in for Bukkit's Player: prints what the player sees, hears and becomes.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final boolean op;

	public Player(Server server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public Server getServer() {
		return server;
	}

	public String getDisplayName() {
		return name;
	}

	public Object getLocation() {
		return null;
	}

	/**
	 * Grants every permission to ops and none to others, unlike Bukkit, which checks each
	 * permission node.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(name + " sees: " + message);
	}

	public void setGameMode(GameMode mode) {
		System.out.println(name + " is in " + mode);
	}

	public void playSound(Object location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}
}
