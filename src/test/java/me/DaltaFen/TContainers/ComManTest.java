/*
 * Sends /tcontainers command lines through ExampleHost and checks the messages, items and opened
 * views that result. Steve is an op, Alex has no permissions, and the console sender has every
 * permission. Each test calls start first, which builds a fresh host in a temporary plugins folder
 * and writes config.yml beforehand if it is given one. Every container starts with 5 diamonds and
 * 64 stone, and messages are compared exactly, § colour codes included.
 */
package me.DaltaFen.TContainers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.DaltaFen.TContainers.Utils.Holder;

import org.junit.jupiter.api.Test;

class ComManTest extends HostTest {
	
	/**
	 * The exact refusal text the tests expect whenever a sender lacks a permission.
	 */
	static final String NO_PERM = "§cYou do not have permission to do that.";
	
	@Test
	void noArgumentShowsInfoOrElseHelp() throws Exception {
		start(null);
		host.line("/tc");
		assertEquals(List.of("§bTContainers §fby §dExampleDev", "§fVersion: §d1.0", "§fType §d/tcontainers help §ffor help", "§fAliases: §d/tc§f, §d/tcont§f, §d/containers§f, §d/cont"), host.steve.messages);
		// Alex has no permissions, so the same bare command gives him the help page instead: a
		// header and five more lines.
		host.server.dispatchCommand(host.alex, "/containers");
		assertEquals("§bTContainers §fhelp page:", host.alex.messages.get(0));
		assertEquals(6, host.alex.messages.size());
	}
	
	@Test
	void infoAndHelpFollowTheInfoPermission() throws Exception {
		start(null);
		host.server.dispatchCommand(host.alex, "/cont info");
		assertEquals(List.of(NO_PERM), host.alex.messages);
		// Steve gets seven help lines, one more than Alex got above, and the entry right after the
		// header is the info command.
		host.line("/tcont help");
		assertEquals(7, host.steve.messages.size());
		assertEquals("§d/tcontainers info §f- plugin info", host.steve.messages.get(1));
	}
	
	@Test
	void playerCommandsNeedPermissionAndAPlayer() throws Exception {
		start(null);
		for(String command : List.of("mode", "item", "open")) {
			host.server.dispatchCommand(host.alex, "/tc " + command);
			assertEquals(NO_PERM, last(host.alex.messages));
			// The console has every permission, so it gets past the permission check and is
			// refused only because it is not a player.
			host.server.dispatchCommand(host.server.getConsoleSender(), "/tc " + command);
			assertEquals("§cOnly players can do that.", last(host.server.getConsoleSender().messages));
		}
	}
	
	@Test
	void modeToggles() throws Exception {
		start(null);
		// Click view mode is on for a fresh host, so the first toggle reports false.
		host.line("/tc mode");
		assertEquals("§fClick view mode: §dfalse", last(host.steve.messages));
		host.line("/tc mode");
		assertEquals("§fClick view mode: §dtrue", last(host.steve.messages));
	}
	
	@Test
	void itemGoesToAnEmptyHandOrAFreeSlot() throws Exception {
		start(null);
		host.line("/tc item");
		assertEquals("STICK x1 §dContainer viewer", host.steve.getInventory().getItemInMainHand().toString());
		assertEquals(List.of("§aYou received the special item."), host.steve.messages);
		// Slot 0, the main hand in this host, is now taken, so the second stick is expected in
		// slot 1, equal to the first by type, amount and name.
		host.line("/tc item");
		assertEquals(host.steve.getInventory().getItem(0), host.steve.getInventory().getItem(1));
		// A new start gives fresh players, so the empty list below holds only this command's
		// replies.
		start("special-item:\n  enabled: false\n");
		host.line("/tc item");
		assertTrue(host.steve.messages.isEmpty());
	}
	
	@Test
	void openShowsADetachedCopy() throws Exception {
		start(null);
		host.line("/tc open");
		// The view holds one of each item while the chest keeps 5 and 64, so the view is a
		// separate inventory.
		assertEquals("CHEST [0: DIAMOND x1, 1: STONE x1]", host.steve.view.toString());
		assertTrue(host.steve.view.getHolder() instanceof Holder);
		assertEquals("CHEST [0: DIAMOND x5, 1: STONE x64]", host.chest.toString());
		start("show-stacks: true\nitem-blacklist: [stone]\n");
		host.line("/tc open");
		assertEquals("CHEST [0: DIAMOND x5]", host.steve.view.toString());
	}
	
	@Test
	void openInChatSendsALineASlot() throws Exception {
		start("output: chat\n");
		host.line("/tc open");
		assertEquals(List.of("§f- §ddiamond", "§f- §dstone"), host.steve.messages);
		start("output: chat\nshow-stacks: true\nitem-blacklist: [stone]\n");
		host.line("/tc open");
		assertEquals(List.of("§f- §d5 diamond"), host.steve.messages);
	}
	
	@Test
	void openBeyondRangeFindsNoContainer() throws Exception {
		// The chest is the third block in Steve's sight, behind two air blocks, so a range of 2
		// reaches only air.
		start("open-range: 2\n");
		host.line("/tc open");
		assertEquals(List.of("§cYou are not looking at a container."), host.steve.messages);
		assertSame(host.steve.getInventory(), host.steve.view);
	}
	
	@Test
	void otherArgumentsGiveTheArgsMessage() throws Exception {
		start(null);
		host.line("/tc foo");
		host.line("/tc open now");
		assertEquals(List.of("§cWrong arguments. Type §d/tcontainers help§c.", "§cWrong arguments. Type §d/tcontainers help§c."), host.steve.messages);
	}
}
