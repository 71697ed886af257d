/*
 * Fires Steve's interactions through ExampleHost: right clicks on the chest block, into the air,
 * on Alex, the minecart or the horse, and mounting. Most tests first give Steve the special item
 * with /tc item, which puts it in the main hand. Each test then checks whether the event was
 * cancelled and what Steve is viewing. In these tests a cancelled click comes with an opened view,
 * and an uncancelled one leaves Steve viewing his own inventory.
 */
package me.DaltaFen.TContainers;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.junit.jupiter.api.Test;

class ItemRCTest extends HostTest {
	
	/**
	 * Default view of a chest-type inventory: one of each item, in the source's slot order.
	 */
	static final String CHEST = "CHEST [0: DIAMOND x1, 1: STONE x1]";
	
	@Test
	void clickOnAContainerOpensItsViewAndTakesTheItem() throws Exception {
		start("take-item: true\n");
		host.line("/tc item");
		assertTrue(host.line("click chest").isCancelled());
		assertEquals(CHEST, host.steve.view.toString());
		// Zero, not the AIR x1 this host reports for an empty slot 0, so slot 0 still holds the
		// stick with its amount brought to 0.
		assertEquals(0, host.steve.getInventory().getItemInMainHand().getAmount());
	}
	
	@Test
	void clickInTheAirOpensTheContainerInRange() throws Exception {
		start(null);
		host.line("/tc item");
		assertTrue(host.line("click air").isCancelled());
		assertEquals(CHEST, host.steve.view.toString());
		// With a range of 2, only the two air blocks in front of the chest are reached.
		start("open-range: 2\n");
		host.line("/tc item");
		assertFalse(host.line("click air").isCancelled());
		assertSame(host.steve.getInventory(), host.steve.view);
	}
	
	@Test
	void clickOnAPlayerOrVehicleWithTheMainHandOpensItsInventory() throws Exception {
		start(null);
		host.line("/tc item");
		assertTrue(host.line("click alex").isCancelled());
		assertEquals("PLAYER [0: DIAMOND x1, 1: STONE x1]", host.steve.view.toString());
		assertTrue(host.line("click minecart").isCancelled());
		assertEquals(CHEST, host.steve.view.toString());
		// The horse holds an inventory and is a Vehicle like the minecart, but it is also
		// Tameable, and its click is left alone.
		assertFalse(host.line("click horse").isCancelled());
		assertFalse(host.server.getPluginManager().callEvent(new PlayerInteractEntityEvent(host.steve, host.alex, EquipmentSlot.OFF_HAND)).isCancelled());
	}
	
	@Test
	void mountingAnInventoryVehicleOpensItsViewInstead() throws Exception {
		start(null);
		host.line("/tc item");
		assertTrue(host.line("mount minecart").isCancelled());
		assertEquals(CHEST, host.steve.view.toString());
	}
	
	@Test
	void chatOutputSendsALineASlot() throws Exception {
		start("output: chat\nshow-stacks: true\nitem-blacklist: [stone]\n");
		host.line("/tc item");
		assertTrue(host.line("click chest").isCancelled());
		assertEquals("§f- §d5 diamond", last(host.steve.messages));
	}
	
	@Test
	void nothingOpensWithoutTheItemOrWithClickModeOff() throws Exception {
		start(null);
		assertFalse(host.line("click chest").isCancelled());
		host.line("/tc item");
		host.line("/tc mode");
		assertFalse(host.line("click chest").isCancelled());
		start("click-enabled: false\n");
		host.line("/tc item");
		assertFalse(host.line("click chest").isCancelled());
		assertSame(host.steve.getInventory(), host.steve.view);
	}
	
	@Test
	void theConfiguredPermissionIsNeeded() throws Exception {
		start("permission: tc.click\nspecial-item:\n  enabled: false\n");
		PlayerInteractEntityEvent click = new PlayerInteractEntityEvent(host.alex, host.steve, EquipmentSlot.HAND);
		// Reusing one event works because its cancelled flag is still false after this call.
		assertFalse(host.server.getPluginManager().callEvent(click).isCancelled());
		host.alex.permissions.add("tc.click");
		assertTrue(host.server.getPluginManager().callEvent(click).isCancelled());
	}
}
