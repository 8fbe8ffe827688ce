package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's plugin command: a command of a plugin.yml, with its usage and the
 * executor that runs it (the plugin itself until setExecutor names another).
 */
public class Command {

	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage, CommandExecutor executor) {
		this.name = name;
		this.usage = usage;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	/**
	 * A null executor stays null here; Bukkit falls back to the plugin.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
