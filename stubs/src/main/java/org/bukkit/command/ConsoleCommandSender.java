// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.*;

/** Prints and keeps what it is sent; it has every permission. */
public class ConsoleCommandSender implements CommandSender {
	public final List<String> messages = new ArrayList<>();

	public void sendMessage(String message) { messages.add(message); System.out.println("[console] " + message); }
	public boolean hasPermission(String permission) { return true; }
}
