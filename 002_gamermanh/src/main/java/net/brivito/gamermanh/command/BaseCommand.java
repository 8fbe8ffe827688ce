/*
 * Executor for the InfoManager command. With no arguments it sends the help lines. With "set <key>
 * <value>", a sender holding InfoManager.set can overwrite a key that already exists in the plugin
 * config, and the config is then saved to disk. Every other input returns false.
 */
package net.brivito.gamermanh.command;

import net.brivito.gamermanh.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BaseCommand implements CommandExecutor {

	private Main plugin;

	public BaseCommand(Main plugin) {
		this.plugin = plugin;
	}
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Translated once here, then passed through the translation again in each sendMessage.
		// Codes already turned into '§' form are not changed by that second pass.
		String prefix = ChatColor.translateAlternateColorCodes('&', "&8[&cInfoManager&7]&r");
		
		// Only the InfoManager command is handled; every other name goes straight to the final
		// return false.
		if (cmd.getName().equalsIgnoreCase("InfoManager")) {
			
			// Command help (/im)
			if (args.length == 0) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&4--- &cInfoManager V" + plugin.getDescription().getVersion() + "&4---"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bCoded by &4pluginauthor"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im help &bfor a list of commands"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im dev &bfor contact info for the plugin dev"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im set for in-game configuration"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im reload for config reloading"));
				return true;
			}

			// Set config values
			if (args.length == 3 && args[0].equalsIgnoreCase("set") && args[1] != null) {
				// Only senders with the set permission may change the config
				if (!sender.hasPermission("InfoManager.set")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cYou don't seem to have the permissions to do that!"));
					return true;
				}
				// Value exists
				if (this.plugin.getConfig().getString(args[1]) != null) {
					if (args[2] != null) {
						// Stores the raw argument as a string, and only one word can be given
						// because arguments split on spaces. For example, "/im set Prefix &a[Hi]"
						// sets Prefix to "&a[Hi]".
						this.plugin.getConfig().set(args[1], args[2]);
						// Writes the whole in-memory config to config.yml so the change survives a
						// restart. Main.onCommand reads that same in-memory config, so it sees the
						// new value right away.
						this.plugin.saveConfig();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&aValue &c" + args[1] + " &ahas been set to: &c" + args[2]));
						return true;
					} else if (args[2] == null) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou need to enter a value in order to change something!"));
						return true;
					}
				}
				// Value does not exist
				else if (this.plugin.getConfig().getString(args[1]) == null) {
					// A key counts as missing when getString returns null for it from both the
					// file and the bundled defaults.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat value does not exist!"));
					return true;
				}
			}
		}

		// Reached for shapes such as "/im help" or "/im set Prefix", which have the wrong argument
		// count; Bukkit then shows the usage text.
		return false;
	}

}
