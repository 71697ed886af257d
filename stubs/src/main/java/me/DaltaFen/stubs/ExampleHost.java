// Stand-in example host: plays a Minecraft server's part for the plugin; not a real server.
package me.DaltaFen.stubs;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.spigotmc.event.entity.EntityMountEvent;

/**
 * Starts the server with the plugin of plugin.yml, where Steve (op) looks through two air blocks at
 * a chest, beside Alex, a chest minecart and a horse, each holding the items given as
 * MATERIAL:AMOUNT. Each line then is a command Steve types or an event he causes.
 */
public class ExampleHost {
	public static class InventoryVehicle extends Entity implements Vehicle, InventoryHolder {
		private final Inventory inventory = new Inventory(InventoryType.CHEST, this);

		InventoryVehicle(EntityType type) { super(type); }
		public Inventory getInventory() { return inventory; }
	}

	public static class Horse extends InventoryVehicle implements Tameable {
		Horse() { super(EntityType.HORSE); }
	}

	public final Server server;
	public final Player steve = new Player("Steve", true), alex = new Player("Alex", false);
	public final Inventory chest = new Inventory(InventoryType.CHEST, null);
	public final InventoryVehicle minecart = new InventoryVehicle(EntityType.MINECART_CHEST), horse = new Horse();
	private final Block chestBlock = new Block(Material.CHEST, () -> chest);

	public ExampleHost(File pluginsFolder, String... items) throws ReflectiveOperationException {
		server = new Server(pluginsFolder);
		server.loadPlugin();
		steve.sight.addAll(List.of(new Block(Material.AIR, null), new Block(Material.AIR, null), chestBlock));
		ItemStack[] stacks = Arrays.stream(items).map(item -> item.split(":")).map(item -> new ItemStack(Material.valueOf(item[0].toUpperCase()), Integer.parseInt(item[1]))).toArray(ItemStack[]::new);
		for(Inventory inventory : List.of(chest, alex.getInventory(), minecart.getInventory(), horse.getInventory()))
			inventory.setContents(stacks);
	}

	/** Runs one line: "/label args", "click chest|air|alex|minecart|horse", "mount minecart|horse", "take" or "drag". */
	public Event line(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		Map<String, Entity> entities = Map.of("alex", alex, "minecart", minecart, "horse", horse);
		Event event = switch(words[0]) {
			case "click" -> words[1].equals("chest") || words[1].equals("air")
				? new PlayerInteractEvent(steve, words[1].equals("air") ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, words[1].equals("air") ? null : chestBlock, EquipmentSlot.HAND)
				: new PlayerInteractEntityEvent(steve, entities.get(words[1]), EquipmentSlot.HAND);
			case "mount" -> new EntityMountEvent(steve, entities.get(words[1]));
			case "take" -> new InventoryClickEvent(steve.view);
			case "drag" -> new InventoryDragEvent(steve.view);
			default -> null;
		};
		if(event == null)
			server.dispatchCommand(steve, line);
		else System.out.println("[" + line + "] cancelled: " + server.getPluginManager().callEvent(event).isCancelled());
		return event;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		ExampleHost host = new ExampleHost(new File("plugins"), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;)
			if(!line.isBlank())
				host.line(line);
		host.server.disablePlugin();
	}
}
