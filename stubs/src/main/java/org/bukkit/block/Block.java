// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;

/** Its state is its Container when it holds an inventory, else null. */
public class Block {
	private final Material type;
	private final Container state;

	public Block(Material type, Container state) { this.type = type; this.state = state; }
	public Material getType() { return type; }
	/**
	 * Blocks without an inventory give null here; Bukkit always gives a BlockState.
	 */
	public Object getState() { return state; }
}
