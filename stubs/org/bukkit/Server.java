// Stand-in for the Bukkit server, which no registry serves here: it loads the plug-in named by plugin.yml,
// enables it and feeds it joins, moves and commands typed by players or the console, printing what is done.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final File pluginsFolder;
	private final PrintStream out;
	private final World world;
	private JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		this.world = new World(out);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Enables the plug-in, runs the console lines up to "stop" or the end, then disables it. */
	public void run(BufferedReader console) throws IOException, ReflectiveOperationException {
		// Only the single plug-in named by the plugin.yml on the class path is loaded, unlike
		// Bukkit, which loads every plug-in jar in the plugins folder.
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Command command = new Command();
			commands.put(entry.getKey().toLowerCase(), command);
			Map<String, Object> settings = entry.getValue() == null ? Map.of() : entry.getValue();
			for (Object alias : (List<?>) settings.getOrDefault("aliases", List.of())) {
				commands.put(alias.toString().toLowerCase(), command);
			}
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.initialize(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		String line;
		while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
			try {
				console(line.trim().split("\\s+"));
			} catch (NumberFormatException e) {
				out.println("Not a number: " + e.getMessage());
			}
		}
		plugin.onDisable();
	}

	private void console(String[] words) {
		if (words.length == 2 && words[0].equals("join")) {
			Player player = new Player(words[1], new Location(world, 0, 64, 0), out);
			players.put(player.getName(), player);
			out.println(player.getName() + " joined at " + player.getLocation());
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words.length == 5 && words[0].equals("move") && players.containsKey(words[1])) {
			Player player = players.get(words[1]);
			Location from = player.getLocation();
			player.setLocation(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			pluginManager.callEvent(new PlayerMoveEvent(player, from));
		} else if (words[0].startsWith("/") || words.length >= 2 && words[1].startsWith("/") && players.containsKey(words[0])) {
			int at = words[0].startsWith("/") ? 0 : 1;
			CommandSender sender = at == 0 ? message -> out.println("to console: " + message) : players.get(words[0]);
			String label = words[at].substring(1);
			Command command = commands.get(label.toLowerCase());
			if (command != null) {
				// A false result is ignored here, while Bukkit then sends the command's usage text
				// from plugin.yml when it has one.
				plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
			} else {
				sender.sendMessage("Unknown command");
			}
		} else if (!words[0].isEmpty()) {
			out.println("Console lines: join NAME | move NAME X Y Z | NAME /COMMAND ARGS... | /COMMAND ARGS... | stop (NAME must have joined)");
		}
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		new Server(new File("plugins"), out).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}
}
