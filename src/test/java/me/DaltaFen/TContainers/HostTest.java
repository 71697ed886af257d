package me.DaltaFen.TContainers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.DaltaFen.stubs.ExampleHost;

import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the example host in a folder of its own, every container holding 5 diamonds and 64 stone.
 */
abstract class HostTest {
	
	@TempDir
	Path plugins;
	ExampleHost host;
	
	// A null config leaves config.yml to the plugin.
	void start(String config) throws Exception {
		if(config != null) {
			Files.createDirectories(plugins.resolve("TContainers"));
			Files.writeString(plugins.resolve("TContainers/config.yml"), config);
		}
		// Each call builds a new host with fresh players and items, while the temp folder and any
		// files in it stay for the whole test.
		host = new ExampleHost(plugins.toFile(), "DIAMOND:5", "STONE:64");
	}
	
	static String last(List<String> messages) {
		return messages.get(messages.size()-1);
	}
}
