/*
 * Checks start-up and shut-down: the files written into the TContainers folder, the console lines
 * for enabling and disabling, and how existing config.yml and locale.yml files are treated.
 */
package me.DaltaFen.TContainers;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class MainTest extends HostTest {
	
	@Test
	void startWritesTheFilesAndStopSaysSo() throws Exception {
		start(null);
		assertTrue(Files.exists(plugins.resolve("TContainers/config.yml")));
		assertTrue(Files.exists(plugins.resolve("TContainers/locale.yml")));
		host.server.disablePlugin();
		// The console gets these lines with the plugin name in brackets in front.
		assertEquals(List.of("[TContainers] §aPlugin enabled!", "[TContainers] §cPlugin disabled!"), host.server.getConsoleSender().messages);
	}
	
	@Test
	void startKeepsEditedFilesAndSkipsUnknownBlacklistNames() throws Exception {
		Files.createDirectories(plugins.resolve("TContainers"));
		Files.writeString(plugins.resolve("TContainers/locale.yml"), "args: edited");
		// The locale file written above must survive start-up, while this config has an invalid
		// output and a blacklist name that matches no Material.
		start("output: xyz\nitem-blacklist: [diamond, nothing]\n");
		String config = Files.readString(plugins.resolve("TContainers/config.yml"));
		assertTrue(config.contains("output: gui") && config.contains("- nothing"));
		assertTrue(host.server.getConsoleSender().messages.get(0).contains("'nothing'"));
		host.line("/tc x");
		// "/tc x" gets the wrong-arguments reply, which now comes from the edited locale.
		assertEquals("edited", host.steve.messages.get(0));
		host.line("/tc mode");
		assertTrue(last(host.steve.messages).endsWith("false"));
		host.line("/tc open");
		// Diamond is blacklisted, so slot 0 is empty and the stone stays in slot 1, while
		// "nothing" was only reported on the console.
		assertEquals("CHEST [1: STONE x1]", host.steve.view.toString());
	}
}
