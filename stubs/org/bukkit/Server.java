// Stand-in for the server API's Server, with the start: loads the plug-in and drives it from console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public interface Server {
	PluginManager getPluginManager();

	int broadcastMessage(String message);

	// The start: args[0] is the plugins folder.
	static void main(String[] args) throws Exception {
		Host host = new Host();
		Bukkit.server = host;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Map<String, Map<String, String>> commands = (Map) description.get("commands");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("join") && words.length > 1) {
				host.players.put(words[1], new Person(words[1], words.length > 2 && words[2].equals("op")));
			} else if (words[0].equals("place") && words.length > 2) {
				Player player = host.players.get(words[1]);
				Material type = Material.getMaterial(words[2].toUpperCase());
				if (player == null || type == null) {
					System.out.println("cannot read: " + line);
					continue;
				}
				Block block = new Block() {
					Material now = type;

					public Material getType() {
						return now;
					}

					public void setType(Material type) {
						now = type;
					}
				};
				host.callEvent(new BlockPlaceEvent(block, player));
				System.out.println("block: " + block.getType());
			} else {
				CommandSender sender = words[0].equals("console") ? host : host.players.get(words[0]);
				String name = null;
				for (String command : commands.keySet()) {
					if (words.length > 1 && command.equalsIgnoreCase(words[1])) name = command;
				}
				if (sender == null || name == null) {
					System.out.println("cannot read: " + line);
				} else if (!plugin.onCommand(sender, new Command(name), words[1], Arrays.copyOfRange(words, 2, words.length))) {
					// This stub sends the usage text as one raw message, whereas Bukkit replaces
					// <command> with the typed label and sends each line separately.
					sender.sendMessage(commands.get(name).get("usage"));
				}
			}
		}
	}

	// The server, which is also the console.
	class Host implements Server, PluginManager, CommandSender {
		final Map<String, Player> players = new LinkedHashMap<>();
		final Map<Method, Listener> handlers = new LinkedHashMap<>();

		public PluginManager getPluginManager() {
			return this;
		}

		public void sendMessage(String message) {
			System.out.println("console: " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public int broadcastMessage(String message) {
			sendMessage(message);
			players.values().forEach(player -> player.sendMessage(message));
			return players.size();
		}

		public void registerEvents(Listener listener, Plugin plugin) {
			// Only public annotated methods are found here, whereas Bukkit also registers
			// non-public handler methods declared in the listener's own class.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
			}
		}

		void callEvent(Object event) throws Exception {
			for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
				// Handlers run in registration order here, whereas Bukkit orders them by
				// EventPriority and skips ignoreCancelled handlers for cancelled events.
				if (handler.getKey().getParameterTypes()[0].isInstance(event)) handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}

	// Operators hold every permission.
	record Person(String getName, boolean isOp) implements Player {
		public void sendMessage(String message) {
			System.out.println(getName + ": " + message);
		}

		public boolean hasPermission(String permission) {
			return isOp;
		}
	}
}
