package net.brivito.gamermanh.command;

import net.brivito.gamermanh.Main;
import net.brivito.gamermanh.loaders.VoteLinkLoader;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sends the votelinks.yml value under the one argument, after the config prefix, with & colour
 * codes translated.
 */
public class VoteLinkCommand implements CommandExecutor {
	//Get text files
	private VoteLinkLoader loader;
	//Get Main
	private Main plugin;

	public VoteLinkCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Rebuilt on every command, like the staff loader, so edits to votelinks.yml show up at once.
		loader = new VoteLinkLoader(plugin);
		//What is prefix
		String prefix = plugin.getConfig().getString("prefix");
		//If a numbered link is given and stands in votelinks.yml, show it
		if (args.length == 1 && loader.getVoteLinks().getString(args[0]) != null) {
			// The argument is used as the key text itself and is never parsed as a number.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + loader.getVoteLinks().getString(args[0])));
			return true;
		}
		// No number, or one with no link: false shows the command's usage.
		return false;
	}
}
