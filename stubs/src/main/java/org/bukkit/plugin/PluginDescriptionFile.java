// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.*;
import java.util.Map;
import org.bukkit.configuration.file.*;

public class PluginDescriptionFile {
	private final FileConfiguration yaml;

	/**
	 * No required keys are checked; Bukkit throws InvalidDescriptionException without name,
	 * version or main.
	 */
	public PluginDescriptionFile(InputStream stream) { yaml = YamlConfiguration.loadConfiguration(new InputStreamReader(stream)); }
	public String getName() { return yaml.getString("name"); }
	public String getVersion() { return yaml.getString("version"); }
	public String getMain() { return yaml.getString("main"); }
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) yaml.get("commands"); }
}
