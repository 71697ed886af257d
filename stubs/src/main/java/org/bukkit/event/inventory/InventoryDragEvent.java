// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

public class InventoryDragEvent extends InventoryEvent {
	public InventoryDragEvent(org.bukkit.inventory.Inventory inventory) { super(inventory); }
}
