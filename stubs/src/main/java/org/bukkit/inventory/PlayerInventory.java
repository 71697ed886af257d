// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** Slot 0 is the main hand. */
public class PlayerInventory extends Inventory {
	public PlayerInventory(InventoryHolder holder) { super(InventoryType.PLAYER, holder); }
	/**
	 * Bukkit's main hand is the held hotbar slot, not a fixed one.
	 */
	public ItemStack getItemInMainHand() { return getItem(0) == null ? new ItemStack(Material.AIR, 1) : getItem(0); }
	public void setItemInMainHand(ItemStack item) { setItem(0, item == null ? null : new ItemStack(item)); }
}
