// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

/** YAML values under dotted paths; a path the file lacks is read from the defaults. */
public class FileConfiguration {
	private final Map<String, Object> data;
	private FileConfiguration defaults;

	FileConfiguration(Map<String, Object> data) { this.data = data == null ? new LinkedHashMap<>() : data; }
	public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }
	public String getString(String path) { return Objects.toString(get(path), null); }
	/**
	 * Unlike Bukkit, a value that is present but of the wrong type gives false here and 0 from
	 * getInt, not the default.
	 */
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

	public Object get(String path) {
		Object value = data;
		for(String key : path.split("\\."))
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if(get(path) instanceof List<?> values)
			values.forEach(value -> list.add(String.valueOf(value)));
		return list;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = data;
		String[] keys = path.split("\\.");
		for(int i=0;i<keys.length-1;i++)
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		// A null value is stored here, while Bukkit removes the key.
		map.put(keys[keys.length-1], value);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(data));
	}
}
