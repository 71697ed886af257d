// Stand-in for the Bukkit API.
package org.bukkit.metadata;

public class FixedMetadataValue {
	/**
	 * Both arguments are dropped; Bukkit's keeps the value and owner.
	 */
	public FixedMetadataValue(org.bukkit.plugin.java.JavaPlugin owner, Object value) {}
}
