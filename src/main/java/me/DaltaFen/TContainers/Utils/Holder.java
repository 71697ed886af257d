package me.DaltaFen.TContainers.Utils;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Every getInventory call returns null, so callers must null-check before use.
 */
public class Holder implements InventoryHolder {
    // This holder has no backing inventory of its own
    @Override
    public Inventory getInventory() {
        return null;
    }
}
