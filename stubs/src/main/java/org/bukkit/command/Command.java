// Stand-in for the Bukkit API.
package org.bukkit.command;

/** When its executor returns false, the sender is shown the usage text. */
public class Command {
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) { this.usage = usage; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/**
	 * No permission check here; Bukkit's plugin command tests its permission before the executor.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if(executor.onCommand(sender, this, label, args))
			return true;
		if(usage != null)
			sender.sendMessage(usage.replace("<command>", label));
		return false;
	}
}
