// Stand-in for Bukkit's server: runs the plugin on lines typed as "<player> /<command> [args]".
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, Player> players = new HashMap<String, Player>();

	/**
	 * Returns the server itself, which then takes registerEvents, where Bukkit returns a separate
	 * PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		PluginDescriptionFile description = new PluginDescriptionFile();
		description.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
		plugin.server = server;
		plugin.description = description;
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] line = in.nextLine().split(" ", 2);
			if (line.length < 2) {
				continue;
			}
			if (!server.players.containsKey(line[0])) {
				server.players.put(line[0], new Player(server, line[0], Arrays.asList(args).contains(line[0])));
			}
			Player player = server.players.get(line[0]);
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line[1]);
			for (Listener listener : server.listeners) {
				for (Method method : listener.getClass().getMethods()) {
					// Handlers run in reflection order with no event priorities, which Bukkit does
					// support.
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
			if (event.isCancelled()) {
				continue;
			}
			System.out.println(line[0] + " issued server command: " + line[1]);
			String[] words = line[1].substring(1).split(" ");
			if (!plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				player.sendMessage(description.getProperty("usage").replace("<command>", words[0]));
			}
		}
		plugin.onDisable();
	}

	/**
	 * The plugin argument is ignored here, while Bukkit ties the listener to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
}
