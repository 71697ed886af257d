// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

/** The plugin the server is loading: its data folder is known while the subclass is built. */
public abstract class JavaPlugin {
	private final Server server = Bukkit.getServer();
	private final File dataFolder = new File(server.getPluginsFolder(), server.getDescription().getName());
	private FileConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public PluginDescriptionFile getDescription() { return server.getDescription(); }
	public Command getCommand(String name) { return server.getCommand(name); }
	public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
	public void saveDefaultConfig() { saveResource("config.yml", false); }
	public FileConfiguration getConfig() { if(config == null) reloadConfig(); return config; }

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		if(file.exists() && !replace)
			return;
		// No check for a missing resource here, unlike Bukkit, which throws
		// IllegalArgumentException.
		try(InputStream in = getResource(name)) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch(IOException ex) {
			// Throws here, where Bukkit logs the failure; saveConfig below does the same.
			throw new UncheckedIOException(ex);
		}
	}

	/** config.yml from the data folder, with the jar's as its defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"))));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch(IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
}
