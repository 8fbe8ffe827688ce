/*
 * Executor for the InfoManager command that prints plugin info, help lists or contact details
 * depending on the arguments given. With no arguments it shows a header. One argument selects help
 * or dev. Two arguments of the form help admin or help user show permission-gated lists, and only
 * to players. Five or more arguments get a warning, and every other shape returns false so Bukkit
 * prints the usage text.
 */
package net.brivito.gamermanh.command;

import net.brivito.gamermanh.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BaseCommand implements CommandExecutor{

	/**
	 * Used only to read the plugin version from its description.
	 */
	private Main plugin;
	public BaseCommand(Main plugin){
		this.plugin = plugin;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Null for console senders; it is dereferenced only after an instanceof Player check
		// below.
		Player player = sender instanceof Player ? (Player) sender : null;
		if (cmd.getName().equalsIgnoreCase("InfoManager")){
			// The prefix is fixed here rather than read from the settings config that Main uses.
			String prefix = ChatColor.translateAlternateColorCodes('&', "&7[&4IM&7]&r");
			if (args.length == 0){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&4--- &cInfoManager V" + plugin.getDescription().getVersion() + "&4---"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bCoded by &4plugindev"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im help &bfor a list of commands"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im dev &bfor contact info for the plugin dev"));
				return true;
			}
			
			if (args.length == 1){
			
			// Without the user help permission this branch is skipped, and with one argument the
			// call then reaches return false at the end.
			if ((args[0].equalsIgnoreCase("help")) && sender.hasPermission("InfoManager.help.user")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bInfoManager's &fUser &bCommands"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/vote&r- Shows the server's voting page link"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/donate"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/site"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/email"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/pmc"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/facebook"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/google"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/youtube"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/staff <list|rank> <list|desc>"));
				return true;
				}
			// dev has no permission check, so any sender, console included, can see the contact
			// lines.
			if (args[0].equalsIgnoreCase("dev")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cSomething not working? Have an idea?"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cContact &4plugindev &cat either"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cBukkitDev: &ehttp://plugins.example/infomanager"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cEmail: &edev@plugindev.example"));
				return true;
			}
			}
			if (args.length == 2 && args[0].equalsIgnoreCase("help")){
				// The instanceof test keeps player non-null below; console senders fail it for
				// both admin and user, so help admin or help user from the console falls through
				// to return false.
				if ((args[1].equalsIgnoreCase("admin")) && (sender instanceof Player)){
					if (player.hasPermission("InfoManager.help.admin")){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bInfoManager's &cAdmin &bCommands"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/im&r- The base command for all Admin actions"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/im help <user|admin>&r- Displays this information"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/im dev&r- Shows information to contact the plugin Dev"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cYou don't seem to have the permissions to do that!"));
						return true;
					}
				}
				// This two-argument user list shows fewer commands than the one-argument help list
				// above.
				if ((args[1].equalsIgnoreCase("user")) && (sender instanceof Player)){
					if (player.hasPermission("InfoManager.help.user")){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bInfoManager's &fUser &bCommands"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/vote&r- Shows the server's voting page link"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/donate"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/site"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/email"));
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cYou don't seem to have the permissions to do that!"));
						return true;
					}
				}
			}
			// Three or four arguments, and any two-argument form not handled above, skip this
			// check and reach return false.
			if (args.length >=5){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "Way too many arguments!"));
				return true;
			}
			
		}
		// Also reached when the command name is not InfoManager, since this executor answers
		// nothing else.
		return false;
	}
}
