// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.*;

public class Bukkit {
	static Server server;
	public static Server getServer() { return server; }
	public static Inventory createInventory(InventoryHolder holder, InventoryType type) { return new Inventory(type, holder); }
}
