// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.*;

/** setContents stores copies; getItem gives the stored item itself. */
public class Inventory {
	private final InventoryType type;
	private final InventoryHolder holder;
	private final ItemStack[] items;

	public Inventory(InventoryType type, InventoryHolder holder) { this.type = type; this.holder = holder; items = new ItemStack[type.size]; }
	public InventoryType getType() { return type; }
	public InventoryHolder getHolder() { return holder; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack[] getContents() { return items.clone(); }

	/** Copies fill the first empty slots; those left over come back. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for(int i=0;i<add.length;i++) {
			// Unlike Bukkit, no matching stack is topped up first, and each item takes a whole
			// empty slot.
			int slot = Arrays.asList(items).indexOf(null);
			if(slot < 0)
				left.put(i, add[i]);
			else items[slot] = new ItemStack(add[i]);
		}
		return left;
	}

	public void setContents(ItemStack[] contents) {
		// Extra entries are dropped here, while Bukkit rejects arrays longer than the inventory.
		for(int i=0;i<items.length;i++)
			items[i] = i < contents.length && contents[i] != null ? new ItemStack(contents[i]) : null;
	}

	public String toString() {
		StringJoiner slots = new StringJoiner(", ", type + " [", "]");
		for(int i=0;i<items.length;i++)
			if(items[i] != null)
				slots.add(i + ": " + items[i]);
		return slots.toString();
	}
}
