/*
 * Listens to right-clicks on blocks, in the air and on entities, and to mount attempts. When
 * isOpening allows the player, it shows a copy of the target's inventory instead of the normal
 * interaction. isOpening requires the configured item in the main hand if one is set, the
 * configured permission if it is not empty, and no tcontainers metadata, which the mode command
 * toggles. The copy is built as in ComMan: blacklisted materials are removed and stacks are
 * flattened unless stacks is set, then it is opened as a GUI or listed in chat. When take is set
 * and an item exists, each view uses up one held item.
 */
package me.DaltaFen.TContainers.Core;

import java.util.ArrayList;
import java.util.List;

import me.DaltaFen.TContainers.Main;
import me.DaltaFen.TContainers.Utils.Colors;
import me.DaltaFen.TContainers.Utils.Holder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Container;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityMountEvent;

public class ItemRC implements Listener {
	
	private int range = 0;
	private ItemStack item = null;
	/**
	 * An empty string skips the permission check in isOpening.
	 */
	private String permission = "";
	/**
	 * When true and an item is configured, one item is removed from the main-hand stack per view.
	 */
	private Boolean take = false;
	private boolean stacks = false;
	private List<Material> blackList = new ArrayList<Material>();
	private String output = "gui";
	private Main main;
	
	public ItemRC(Main main, int range, ItemStack item, String permission, Boolean take, boolean stacks, List<Material> blackList, String output) {
		main.getServer().getPluginManager().registerEvents(this, main);
		this.range = range;
		this.item = item;
		this.take = take;
		this.permission = permission;
		this.stacks = stacks;
		this.blackList = blackList;
		this.output = output;
		this.main = main;
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		// Interact events also fire for the off hand; only the main-hand event is handled, so a
		// click is not processed twice.
		if(isOpening(e.getPlayer()) && EquipmentSlot.HAND.equals(e.getHand())) {
			if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
				// Clicks on non-container blocks are neither handled nor cancelled.
				if(e.getClickedBlock().getState() instanceof Container) {
					Container c = (Container) e.getClickedBlock().getState();
					if(output.equalsIgnoreCase("gui"))
						e.getPlayer().openInventory(craftInventory(c.getInventory()));
					else sendInventory(e.getPlayer(),c.getInventory());
					// Lowers the held stack by one, for example from 5 to 4.
					if(take && item != null)
						e.getPlayer().getInventory().getItemInMainHand().setAmount(e.getPlayer().getInventory().getItemInMainHand().getAmount()-1);
					// Cancelling stops the block's own interaction, such as opening the real
					// container.
					e.setCancelled(true);
				}
			} else if(e.getAction().equals(Action.RIGHT_CLICK_AIR) && range > 0) {
				Block b = e.getPlayer().getTargetBlock(null, range);
				if(b != null && !b.getType().equals(Material.AIR) && !b.getType().equals(Material.CAVE_AIR) && !b.getType().equals(Material.VOID_AIR) && b.getState() instanceof Container) {
					Container c = (Container) b.getState();
					if(output.equalsIgnoreCase("gui"))
						e.getPlayer().openInventory(craftInventory(c.getInventory()));
					else sendInventory(e.getPlayer(),c.getInventory());
					if(take && item != null)
						e.getPlayer().getInventory().getItemInMainHand().setAmount(e.getPlayer().getInventory().getItemInMainHand().getAmount()-1);
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onEnt(PlayerInteractEntityEvent e) {
		// Accepts inventory holders that are players or vehicles, but not tameable ones, since
		// tameable animals can also be vehicles that hold inventories.
		if(e.getRightClicked() instanceof InventoryHolder && !(e.getRightClicked() instanceof Tameable) && (e.getRightClicked().getType().equals(EntityType.PLAYER) || e.getRightClicked() instanceof Vehicle)  && e.getHand().equals(EquipmentSlot.HAND))
			if(isOpening(e.getPlayer())) {
				InventoryHolder ih = ((InventoryHolder)e.getRightClicked());
				// Cancelled before showing the copy, so the normal right-click action does not
				// also happen.
				e.setCancelled(true);
				if(output.equalsIgnoreCase("gui"))
					e.getPlayer().openInventory(craftInventory(ih.getInventory()));
				else sendInventory(e.getPlayer(),ih.getInventory());
				if(take && item != null)
					e.getPlayer().getInventory().getItemInMainHand().setAmount(e.getPlayer().getInventory().getItemInMainHand().getAmount()-1);
			}
	}
	
	@EventHandler
	public void onVehEnt(EntityMountEvent e) {
		// Mounting anything that holds an inventory is intercepted for an allowed player. There is
		// no Tameable check here, so the mount is cancelled and its inventory shown instead.
		if(e.getEntity().getType().equals(EntityType.PLAYER) && e.getMount() instanceof InventoryHolder) {
			Player p = ((Player)e.getEntity());
			if(isOpening(p)) {
				InventoryHolder ih = ((InventoryHolder)e.getMount());
				e.setCancelled(true);
				if(output.equalsIgnoreCase("gui"))
					p.openInventory(craftInventory(ih.getInventory()));
				else sendInventory(p,ih.getInventory());
				if(take && item != null)
					p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount()-1);
			}
		}
	}
	
	private boolean isOpening(Player player) {
		// ItemStack.equals also compares amounts, so with a one-item special stack, holding two of
		// them does not count as holding the item.
		if((item != null && !player.getInventory().getItemInMainHand().equals(item)) || (!"".equals(permission) && !player.hasPermission(permission)) || player.hasMetadata("tcontainers"))
			return false;
		else return true;
	}
	
	/**
	 * Same chat listing as ComMan.sendInventory, one line per non-empty slot after blacklisting.
	 */
	private void sendInventory(Player p, Inventory inv) {
		Inventory toShow = Bukkit.createInventory(new Holder(),inv.getType());
		toShow.setContents(inv.getContents());
		if(blackList.size()>0)
			for(int i=0;i<toShow.getSize();i++) {
				if(toShow.getItem(i) != null && blackList.contains(toShow.getItem(i).getType()))
						toShow.setItem(i, null);
			}
		if(!stacks) {
			for(int i=0;i<toShow.getSize(); i++)
				if(toShow.getItem(i) != null)
					p.sendMessage(Colors.clr(main.getLocale().getString("non-stacked-output").replaceAll("%type%", toShow.getItem(i).getType().toString().toLowerCase())));
		} else {
			for(int i=0;i<toShow.getSize(); i++)
				if(toShow.getItem(i) != null)
					p.sendMessage(Colors.clr(main.getLocale().getString("stacked-output").replaceAll("%amount%", String.valueOf(toShow.getItem(i).getAmount())).replaceAll("%type%", toShow.getItem(i).getType().toString().toLowerCase())));
		}
	}
	
	/**
	 * Same copy as ComMan.craftInventory: flattened to one per slot unless stacks is set, then
	 * blacklisted slots are emptied.
	 */
	private Inventory craftInventory(Inventory inv) {
		Inventory toShow = Bukkit.createInventory(new Holder(), inv.getType());
		toShow.setContents(inv.getContents());
		if(!stacks) {
			for(int i=0;i<toShow.getSize();i++)
				if(toShow.getItem(i) != null)
					toShow.getItem(i).setAmount(1);
		}
		if(blackList.size()>0)
			for(int i=0;i<toShow.getSize();i++) {
				if(toShow.getItem(i) != null && blackList.contains(toShow.getItem(i).getType()))
						toShow.setItem(i, null);
			}
		return toShow;
	}

}
