package me.DaltaFen.TContainers.Core;

import me.DaltaFen.TContainers.Main;
import me.DaltaFen.TContainers.Utils.Holder;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

/**
 * Keeps the views read-only: clicks and drags in an inventory whose holder is a Holder are
 * cancelled, and all other inventories are left alone.
 */
public class InvControl implements Listener {
	
	public InvControl(Main main) {
		main.getServer().getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The event's inventory is the top one of the open view, so clicks in the player's own
		// slots below a Holder view are cancelled too.
		if(e.getInventory().getHolder() instanceof Holder)
			e.setCancelled(true);
	}
	
	@EventHandler
	public void onDrag(InventoryDragEvent e) {
		if(e.getInventory().getHolder() instanceof Holder)
			e.setCancelled(true);
	}

}
