// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

/** An op has every permission; sight lists the blocks looked at, nearest first. */
public class Player extends Entity implements CommandSender, InventoryHolder {
	public final List<String> messages = new ArrayList<>();
	public final Set<String> permissions = new HashSet<>();
	public final List<Block> sight = new ArrayList<>();
	private final String name;
	private final boolean op;
	private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
	private final PlayerInventory inventory = new PlayerInventory(this);
	public Inventory view = inventory;

	public Player(String name, boolean op) { super(EntityType.PLAYER); this.name = name; this.op = op; }
	public void sendMessage(String message) { messages.add(message); System.out.println("[to " + name + "] " + message); }
	/**
	 * Ops pass every check here, while in Bukkit a permission whose default is false is not given
	 * to ops.
	 */
	public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
	public PlayerInventory getInventory() { return inventory; }
	public void openInventory(Inventory inventory) { view = inventory; System.out.println("[" + name + " views] " + inventory); }
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }
	public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }
	/**
	 * The owner is ignored, whereas Bukkit removes only that plugin's value.
	 */
	public void removeMetadata(String key, JavaPlugin owner) { metadata.remove(key); }

	public Block getTargetBlock(Set<Material> transparent, int max) {
		Block block = new Block(Material.AIR, null);
		for(int i=0;i<Math.min(max, sight.size());i++) {
			block = sight.get(i);
			if(transparent == null ? block.getType() != Material.AIR : !transparent.contains(block.getType()))
				return block;
		}
		return block;
	}
}
