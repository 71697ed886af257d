// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Its meta is a display name; equal stacks have the same type, amount and name. */
public class ItemStack {
	private final Material type;
	private int amount;
	private String name;

	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public ItemStack(ItemStack item) { this(item.type, item.amount); name = item.name; }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	/**
	 * Gives a meta even for air, where Bukkit gives null.
	 */
	public ItemMeta getItemMeta() { return new ItemMeta(name); }
	public void setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); }
	public String toString() { return type + " x" + amount + (name == null ? "" : " " + name); }

	public boolean equals(Object o) {
		return o instanceof ItemStack item && type == item.type && amount == item.amount && Objects.equals(name, item.name);
	}
}
