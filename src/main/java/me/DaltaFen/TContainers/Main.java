/*
 * Plugin entry point. On enable it loads the locale and config, builds the optional special item
 * and the material blacklist, and resets any unknown output mode to gui. It then passes these
 * values to the click listener (only when click-enabled is true), the command executor and
 * InvControl. The locale is kept in memory with the bundled locale.yml as defaults and is read
 * through getLocale for every message lookup.
 */
package me.DaltaFen.TContainers;

import com.google.common.base.Charsets;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.DaltaFen.TContainers.Core.ComMan;
import me.DaltaFen.TContainers.Core.InvControl;
import me.DaltaFen.TContainers.Core.ItemRC;
import me.DaltaFen.TContainers.Utils.Colors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Resolved against the plugin's data folder when the plugin object is constructed.
	 */
	private File localeFile = new File(getDataFolder(),"locale.yml");
	private FileConfiguration locale;
	private ItemStack specialItem = null;
	/**
	 * Filled once by craftList; the same list object is passed to both ItemRC and ComMan.
	 */
	private List<Material> blackList = new ArrayList<Material>();
	
	@Override
	public void onEnable() {
		saveDefaultLocale();
		saveDefaultConfig();
		craftItem();
		craftList();
		// Fall back to GUI output when the configured output is neither gui nor chat.
		if(!getConfig().getString("output").equalsIgnoreCase("gui") && !getConfig().getString("output").equalsIgnoreCase("chat")) {
			getConfig().set("output", "gui");
			saveConfig();
		}
		// Open by click on block to check container
		if(getConfig().getBoolean("click-enabled"))
			new ItemRC(this, getConfig().getInt("open-range"), specialItem, getConfig().getString("permission"), getConfig().getBoolean("take-item"), getConfig().getBoolean("show-stacks"), blackList, getConfig().getString("output"));
		// Open by command check container
		new ComMan(this, getConfig().getInt("open-range"), specialItem, getConfig().getBoolean("show-stacks"), blackList, getConfig().getString("output"));
		new InvControl(this);
		send("&aPlugin enabled!");
	}

	@Override
	public void onDisable() {
		reloadConfig();
		reloadLocale();
		send("&cPlugin disabled!");
	}
	
	public void send(String message) {
		getServer().getConsoleSender().sendMessage("[TContainers] "+ChatColor.translateAlternateColorCodes('&', message));
	}
	
	private void saveDefaultLocale() {
		// The bundled file is copied only when absent, so a server's edits are never overwritten.
		if(!localeFile.exists()) {
			saveResource("locale.yml",false);
		}
		reloadLocale();
	}
	
	private void reloadLocale() {
		locale = YamlConfiguration.loadConfiguration(localeFile);
		
		// Keys missing from the server's file fall back to the bundled copy, so getString still
		// returns text for deleted keys.
		final InputStream defFileStream = this.getResource("locale.yml");
		if (defFileStream != null) {
		    locale.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defFileStream, Charsets.UTF_8)));
		}
	}
	
	public FileConfiguration getLocale() {
		return locale;
	}
	
	private void craftItem() {
		if(getConfig().getBoolean("special-item.enabled")) {
			// The name is upper-cased before lookup, so "compass" resolves to COMPASS; an unknown
			// name throws IllegalArgumentException out of onEnable.
			specialItem = new ItemStack(Material.valueOf(getConfig().getString("special-item.material").toUpperCase()),1);
			// An empty name keeps the material's default display name.
			if(!"".equals(getConfig().getString("special-item.name"))) {
				ItemMeta meta = specialItem.getItemMeta();
				meta.setDisplayName(Colors.clr(getConfig().getString("special-item.name")));
				specialItem.setItemMeta(meta);
			}
		}
	}
	
	private void craftList() {
		// Unknown names are skipped with a console warning; valid names are added in order,
		// duplicates included.
		for(String name : getConfig().getStringList("item-blacklist")) {
			try {
				blackList.add(Material.valueOf(name.toUpperCase()));
			} catch(IllegalArgumentException ex) {
				send("&cWARNING! There is a material &f'"+name+"' &cin your blacklist. There is no MC material with this name.");
			}
				
		}
	}

}
