// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

public class InventoryClickEvent extends InventoryEvent {
	public InventoryClickEvent(org.bukkit.inventory.Inventory inventory) { super(inventory); }
}
