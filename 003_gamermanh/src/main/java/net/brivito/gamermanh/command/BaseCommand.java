/*
 * Executor for the /InfoManager command that branches first on the argument count and then on the
 * first argument. No arguments print a banner, and one argument gives the user help or the
 * developer contact lines. Two arguments reload the config and/or staff files or show admin or
 * user help, three arguments set an existing config key and save it, and five or more get a
 * complaint. Any combination that matches no branch falls through to return false. Config writes
 * go to the same configuration object that Main.onCommand reads on every call, so changes are
 * visible immediately.
 */
package net.brivito.gamermanh.command;

import net.brivito.gamermanh.Main;
import net.brivito.gamermanh.loaders.StaffLoader;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BaseCommand implements CommandExecutor {
	//Variables
	private Main plugin;
	/**
	 * This executor's own StaffLoader, created in the constructor; the reload staff and reload all
	 * calls act on this instance.
	 */
	private StaffLoader loader;
	
	public 	BaseCommand( Main plugin ) {
		this.plugin = plugin;
		this.loader = new StaffLoader(plugin);
	}
	
	public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {
		// p is null for the console; it is dereferenced only after the "sender instanceof Player"
		// checks below, which the && evaluates first.
		Player p = sender instanceof Player ? (Player)sender : null;
		if (cmd.getName().equalsIgnoreCase("InfoManager")){
			String prefix = ChatColor.translateAlternateColorCodes('&', "&7[&4IM&7]&r");
			// The banner needs no permission.
			if(args.length == 0){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix +"&4--- &cInfoManager V" + plugin.getDescription().getVersion() + "&4---"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bCoded by &4jdoe"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im help &bfor a list of commands"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im dev &bfor contact info for the plugin dev"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im set for in-game configuration"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&bType in: &e/im reload for config reloading"));
				return true;
			}if(args.length == 1){
				if (args[0].equalsIgnoreCase("help") && sender.hasPermission("InfoManager.help.user")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bInfoManager's &fUser &bCommands"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/vote&r- Shows the server's voting page link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/donate&r- Shows the server's donation/store link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/site&r- Shows the server's site link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/email&r- Shows the server's contact email"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/pmc&r- Shows the server's PMC link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/facebook&r- Shows the server's FB page link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/google&r- Shows the server's Google+ page link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/twitter&r- Shows the server's Twitter link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/youtube&r- Shows the server's YouTube link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/faq&r- Shows the server's FAQ link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/ip&r- Shows the server's IP"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/skype&r- Shows a contact Skype address for the server"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/twitch&r- Shows a Titch.tv link for the server"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/birthday&r- Shows the server's birthday"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/votelist <#>&r- Shows a specific vote link"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/staff <list|rank> <list|desc>&r- Shows staff information"));
					return true;
				}
				// The developer contact lines need no permission check.
				if (args[0].equalsIgnoreCase("dev")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cSomething not working? Have an idea?"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cContact &4jdoe &cat either"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cBukkitDev: &ehttp://plugins.example/infomanager"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',  prefix + "&cEmail: &edev@plugins.example"));
					return true;
				}
			}
			if(args.length == 2){
				// The second word picks the file: "config" reloads the plugin config, "staff"
				// reloads the staff file through the loader, and "all" does both. Any other word
				// drops to the help check and then to false. None of these reload branches check a
				// permission.
				if(args[0].equalsIgnoreCase("reload")){
					if(args[1].equalsIgnoreCase("config")){
						plugin.reloadConfig();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cConfig &ahas been reloaded!"));
						return true;
					}if(args[1].equalsIgnoreCase("staff")){
						loader.reloadStaff();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cStaff Config &ahas been reloaded!"));
						return true;
					}
					if(args[1].equalsIgnoreCase("all")){
						loader.reloadStaff();
						plugin.reloadConfig();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cAll Configs &ahave been reloaded!"));
						return true;
					}
				}
				if(args[0].equalsIgnoreCase("help")){
					// Admin and user help answer only players. The console fails the instanceof
					// test and ends at false, while a player without the permission gets the
					// refusal message and true.
					if(args[1].equalsIgnoreCase("admin") && sender instanceof Player){
						if(p.hasPermission("InfoManager.help.admin")){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',  "&bInfoManager's &cAdmin &bCommands"));
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/im&r- The base command for all Admin actions"));
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/im help <user|admin>&r- Displays this information"));
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/im dev&r- Shows information to contact the plugin Dev"));
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/im set <Config> <Value>&r- Sets a config value from in-game"));
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&e/im reload <config|staff|votelist|all>&r- Reloads certain .yml files"));
							return true;
						}else{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cYou don't seem to have the permissions to do that!"));
							return true;
						}
					}
					if(args[1].equalsIgnoreCase("user") && sender instanceof Player){
						if(p.hasPermission("InfoManager.help.user")){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',  "&bInfoManager's &fUser &bCommands"));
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
			}
			if(args.length == 3){
				// Example: "/im set Vote example" stores the string "example" under Vote and saves
				// the file, so the next /vote shows it. A value containing a space arrives as four
				// arguments, matches no branch and returns false.
				if(args[0].equalsIgnoreCase("set") && args[1] != null){
						if(!sender.hasPermission("InfoManager.set")){
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cYou don't seem to have the permissions to do that!"));
						}else if(plugin.getConfig().getString(args[1]) != null){
								plugin.getConfig().set(args[1], args[2]);
								plugin.saveConfig();
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&aValue &c" + args[1] + " &ahas been set to: &c" + args[2]));
						}else{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cThat value doesn't exist!"));
						}
						// Reached after the refusal, the update or the unknown-key message, so
						// "set" with three arguments always counts as handled.
						return true;
				}
		}
			// Exactly four arguments get no message and end at false.
			if(args.length >= 5){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "Way too many arguments!"));
				return true;
			}
	}
		// Returning false makes Bukkit print the usage text from the plugin descriptor.
		return false;
	}
}
