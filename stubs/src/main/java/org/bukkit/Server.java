// Stand-in for the Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/** Loads the plugin of the plugin.yml on the class path and hands command lines to its commands. */
public class Server {
	private final File pluginsFolder;
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private JavaPlugin plugin;

	/**
	 * Each new Server replaces the last one here, whereas Bukkit's setServer throws if a server is
	 * already set.
	 */
	public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; Bukkit.server = this; }
	public File getPluginsFolder() { return pluginsFolder; }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return pluginManager; }
	public PluginDescriptionFile getDescription() { return description; }
	public Command getCommand(String name) { return commands.get(name); }

	public void loadPlugin() throws ReflectiveOperationException {
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		description.getCommands().forEach((name, keys) -> {
			Command command = new Command((String) keys.get("usage"));
			commands.put(name, command);
			for(Object alias : (List<?>) keys.getOrDefault("aliases", List.of()))
				commands.put(alias.toString(), command);
		});
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void disablePlugin() { plugin.onDisable(); }

	/**
	 * Returns nothing, while Bukkit's dispatchCommand returns whether a command was found.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if(command == null)
			sender.sendMessage("Unknown command.");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
