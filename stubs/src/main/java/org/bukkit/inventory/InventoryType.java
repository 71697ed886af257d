// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public enum InventoryType {
	CHEST(27), PLAYER(41);

	final int size;

	InventoryType(int size) { this.size = size; }
}
