/*
 * Serves the /tcontainers command: with no arguments it shows info or help depending on
 * permission, and with one argument it runs info, help, the click-mode toggle, hands out the
 * configured item, or shows the container the player is looking at. Viewing copies the container's
 * contents into a new inventory owned by a Holder and removes blacklisted materials. The copy is
 * then either opened as a GUI or listed line by line in chat. All settings arrive through the
 * constructor, which also registers the instance as the executor of the tcontainers command.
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
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class ComMan implements CommandExecutor {
	
	private Main main;
	/**
	 * Item handed out by the item subcommand; null makes that subcommand do nothing.
	 */
	private ItemStack item = null;
	/**
	 * Reach in blocks for the open subcommand; 0 or less makes open do nothing and send no
	 * message.
	 */
	private int range = 0;
	/**
	 * When false, GUI copies show every stack as a single item and chat lines omit the amount.
	 */
	private boolean stacks = false;
	private List<Material> blackList = new ArrayList<Material>();
	/**
	 * Only "gui" (any case) opens a copied inventory; any other value lists the contents in chat.
	 */
	private String output = "gui";
	
	public ComMan(Main main, int range, ItemStack item, boolean stacks, List<Material> blackList, String output) {
		this.main = main;
		this.range = range;
		this.item = item;
		this.stacks = stacks;
		this.blackList = blackList;
		this.output = output;
		main.getCommand("tcontainers").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments, holders of the info permission see info and everyone else sees help.
		if(args.length == 0) {
			if(sender.hasPermission("tcontainers.info"))
				info(sender);
			else help(sender);
		} else if(args.length == 1)
			switch(args[0]) {
			case "info":
				if(sender.hasPermission("tcontainers.info"))
					info(sender);
				else sender.sendMessage(Colors.clr(main.getLocale().getString("no-perm")));
				break;
			case "help":
				help(sender);
				break;
			// The tcontainers metadata marks click mode as off: ItemRC.isOpening returns false
			// while it is present, so each call flips click-opening for this player.
			case "mode":
				if(sender instanceof Player)
					if(sender.hasPermission("tcontainers.mode")) {
						Player p = (Player) sender;
						if(p.hasMetadata("tcontainers"))
							p.removeMetadata("tcontainers", main);
						else p.setMetadata("tcontainers", new FixedMetadataValue(main,true));
						// %state% is filled with the negation of the flag just set, so it reads
						// true when the metadata was removed and clicking opens containers again.
						sender.sendMessage(Colors.clr(main.getLocale().getString("toggled").replaceAll("%state%", String.valueOf(!p.hasMetadata("tcontainers")))));
					} else sender.sendMessage(Colors.clr(main.getLocale().getString("no-perm")));
					else sender.sendMessage(Colors.clr(main.getLocale().getString("no-console")));
				break;
			case "item":
				if(sender instanceof Player) {
					if(sender.hasPermission("tcontainers.item")) {
						Player p = (Player) sender;
						// An empty main hand receives the item directly; otherwise addItem returns
						// the leftovers, and a non-empty result means it did not fit, so the break
						// skips the message.
						if(item != null && p.getInventory().getItemInMainHand().getType().equals(Material.AIR))
							p.getInventory().setItemInMainHand(item);
						// A held item is kept; nothing is given or sent when disabled or full.
						else if(item == null || !p.getInventory().addItem(item).isEmpty())
							break;
						sender.sendMessage(Colors.clr(main.getLocale().getString("received")));
					} else sender.sendMessage(Colors.clr(main.getLocale().getString("no-perm")));
				} else sender.sendMessage(Colors.clr(main.getLocale().getString("no-console")));
				break;
			case "open":
				if(sender instanceof Player) {
					if(sender.hasPermission("tcontainers.open")) {
						if(range > 0) {
							Player p = ((Player)sender);
							// With a null transparent set only air is looked through, so this
							// yields the first non-air block within range, or an air block when
							// nothing is in reach.
							Block target = p.getTargetBlock(null, range);
							// The three air types mean nothing is in reach; a solid block that is
							// not a container gets no reply at all.
							if(target == null || target.getType().equals(Material.AIR) || target.getType().equals(Material.CAVE_AIR) || target.getType().equals(Material.VOID_AIR))
								sender.sendMessage(Colors.clr(main.getLocale().getString("no-container")));
							else if(target.getState() instanceof Container) {
								Container c = (Container) target.getState();
								if(output.equalsIgnoreCase("gui"))
									p.openInventory(craftInventory(c.getInventory()));
								else sendInventory(p,c.getInventory());
							}
						}
					} else sender.sendMessage(Colors.clr(main.getLocale().getString("no-perm")));
				} else sender.sendMessage(Colors.clr(main.getLocale().getString("no-console")));
				break;
			// Any other single argument gets the wrong-arguments message.
			default:
				sender.sendMessage(Colors.clr(main.getLocale().getString("args")));
				break;
			}
		else sender.sendMessage(Colors.clr(main.getLocale().getString("args")));
		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}
	
	/**
	 * Builds a viewable copy of the same inventory type. Example with stacks false: a slot holding
	 * 64 dirt shows as 1 dirt, and if dirt is blacklisted that slot is then emptied. Amounts are
	 * trimmed before the blacklist pass, but the order does not change the result.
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
	
	/**
	 * Sends one chat line per non-empty slot after the blacklist pass; an empty container sends
	 * nothing. Example with stacks true: 32 stone fills %amount% with 32 and %type% with stone,
	 * the lower-cased material name.
	 */
	private void sendInventory(Player p, Inventory inv) {
		Inventory toShow = Bukkit.createInventory(new Holder(), inv.getType());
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
	 * Only the info line depends on permission; the other lines are shown to every sender.
	 */
	private void help(CommandSender sender) {
		sender.sendMessage(Colors.clr("&bTContainers &fhelp page:"));
		if(sender.hasPermission("tcontainers.info"))
			sender.sendMessage(Colors.clr("&d/tcontainers info &f- plugin info"));
		sender.sendMessage(Colors.clr("&d/tcontainers help &f- opens this page"));
		sender.sendMessage(Colors.clr("&d/tcontainers mode &f- toggle click view mode"));
		sender.sendMessage(Colors.clr("&d/tcontainers item &f- get one special item"));
		sender.sendMessage(Colors.clr("&d/tcontainers open &f- open container you look at"));
		sender.sendMessage(Colors.clr("&fAliases: &d/tc&f, &d/tcont&f, &d/containers&f, &d/cont"));
	}
	
	private void info(CommandSender sender) {
		sender.sendMessage(Colors.clr("&bTContainers &fby &dExampleDev"));
		// Version text is taken from the plugin's description file.
		sender.sendMessage(Colors.clr("&fVersion: &d"+main.getDescription().getVersion()));
		sender.sendMessage(Colors.clr("&fType &d/tcontainers help &ffor help"));
		sender.sendMessage(Colors.clr("&fAliases: &d/tc&f, &d/tcont&f, &d/containers&f, &d/cont"));
	}

}
