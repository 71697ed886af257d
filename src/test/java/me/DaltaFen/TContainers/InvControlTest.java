/*
 * Fires click and drag events at the view Steve has after /tc open, where they are cancelled, and
 * then at the chest itself, whose holder is null, where they are not.
 */
package me.DaltaFen.TContainers;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.junit.jupiter.api.Test;

class InvControlTest extends HostTest {
	
	@Test
	void onlyViewsAreReadOnly() throws Exception {
		start(null);
		host.line("/tc open");
		assertTrue(host.line("take").isCancelled());
		assertTrue(host.line("drag").isCancelled());
		assertFalse(host.server.getPluginManager().callEvent(new InventoryClickEvent(host.chest)).isCancelled());
		assertFalse(host.server.getPluginManager().callEvent(new InventoryDragEvent(host.chest)).isCancelled());
	}
}
