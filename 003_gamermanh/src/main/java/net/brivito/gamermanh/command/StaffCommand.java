/*
 * Answers the /staff command by reading up to ten configurable staff ranks through StaffLoader and
 * sending formatted chat messages to whoever ran it. Each call first loads every rank's name, list
 * text, description text, enabled flag and colour, then branches on the argument count. No
 * arguments prints usage, the single argument "list" prints the enabled ranks, and two arguments
 * look up a rank by name and print its list or description text. Every message starts with the
 * plugin's configured prefix and has its ampersand colour codes translated before sending.
 */
package net.brivito.gamermanh.command;

import net.brivito.gamermanh.Main;
import net.brivito.gamermanh.loaders.StaffLoader;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Registered as the executor for the staff command; it holds only the plugin and the most recently
 * built loader, so it keeps no per-player state between calls.
 */
public class StaffCommand implements CommandExecutor {
	//Get text files
	private StaffLoader loader;
	//Get Main
	private Main plugin;

	/**
	 * The loader is not built here but in onCommand, so the constructor only keeps the plugin
	 * reference for later use.
	 */
	public StaffCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A new StaffLoader is built on every invocation and replaces the field, and all values
		// below are read from it before any argument is checked.
		loader = new StaffLoader(plugin);
		//What is prefix
		String prefix = plugin.getConfig().getString("prefix");
		//Messages and variables
		String list = loader.getStaff().getString("List-Message");
		// Each rank N uses three keys: StaffN is the name players type and see, StaffNl is the
		// text for "list", and StaffNd is the text for "desc".
		String Staff1 = loader.getStaff().getString("Staff1");
		String Staff1l = loader.getStaff().getString("Staff1l");
		String Staff1d = loader.getStaff().getString("Staff1d");

		String Staff2 = loader.getStaff().getString("Staff2");
		String Staff2l = loader.getStaff().getString("Staff2l");
		String Staff2d = loader.getStaff().getString("Staff2d");

		String Staff3 = loader.getStaff().getString("Staff3");
		String Staff3l = loader.getStaff().getString("Staff3l");
		String Staff3d = loader.getStaff().getString("Staff3d");

		String Staff4 = loader.getStaff().getString("Staff4");
		String Staff4l = loader.getStaff().getString("Staff4l");
		String Staff4d = loader.getStaff().getString("Staff4d");

		String Staff5 = loader.getStaff().getString("Staff5");
		String Staff5l = loader.getStaff().getString("Staff5l");
		String Staff5d = loader.getStaff().getString("Staff5d");

		String Staff6 = loader.getStaff().getString("Staff6");
		String Staff6l = loader.getStaff().getString("Staff6l");
		String Staff6d = loader.getStaff().getString("Staff6d");

		String Staff7 = loader.getStaff().getString("Staff7");
		String Staff7l = loader.getStaff().getString("Staff7l");
		String Staff7d = loader.getStaff().getString("Staff7d");

		String Staff8 = loader.getStaff().getString("Staff8");
		String Staff8l = loader.getStaff().getString("Staff8l");
		String Staff8d = loader.getStaff().getString("Staff8d");

		String Staff9 = loader.getStaff().getString("Staff9");
		String Staff9l = loader.getStaff().getString("Staff9l");
		String Staff9d = loader.getStaff().getString("Staff9d");

		String Staff10 = loader.getStaff().getString("Staff10");
		String Staff10l = loader.getStaff().getString("Staff10l");
		String Staff10d = loader.getStaff().getString("Staff10d");
		//Which ranks to use
		Boolean S1b = loader.getStaff().getBoolean("Staff1Use");
		// Bukkit's getBoolean yields false for a missing key, so a rank with no StaffNUse entry is
		// left out of the list output.
		Boolean S2b = loader.getStaff().getBoolean("Staff2Use");
		Boolean S3b = loader.getStaff().getBoolean("Staff3Use");
		Boolean S4b = loader.getStaff().getBoolean("Staff4Use");
		Boolean S5b = loader.getStaff().getBoolean("Staff5Use");
		Boolean S6b = loader.getStaff().getBoolean("Staff6Use");
		Boolean S7b = loader.getStaff().getBoolean("Staff7Use");
		Boolean S8b = loader.getStaff().getBoolean("Staff8Use");
		Boolean S9b = loader.getStaff().getBoolean("Staff9Use");
		Boolean S10b = loader.getStaff().getBoolean("Staff10Use");

		//Get colors
		String C1 = loader.getStaff().getString("S1Color");
		// The colour string is placed directly before the rank name, so it works as an ampersand
		// code such as "&c" that translateAlternateColorCodes turns into a colour.
		String C2 = loader.getStaff().getString("S2Color");
		String C3 = loader.getStaff().getString("S3Color");
		String C4 = loader.getStaff().getString("S4Color");
		String C5 = loader.getStaff().getString("S5Color");
		String C6 = loader.getStaff().getString("S6Color");
		String C7 = loader.getStaff().getString("S7Color");
		String C8 = loader.getStaff().getString("S8Color");
		String C9 = loader.getStaff().getString("S9Color");
		String C10 = loader.getStaff().getString("S10Color");

		//When /staff
		if (cmd.getName().equalsIgnoreCase("staff")) {
			//If no arguments
			if (args.length == 0) {
				// Returning true after the usage lines stops Bukkit from also printing the
				// command's registered usage text.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						prefix + "&eShow information on staff ranks on the server"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&d/staff list"));
				return true;
			} else if (args.length == 1) {
				//If argument is list
				if (args[0].equalsIgnoreCase("list")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + list));
					//If rank is enabled, then show
					if (S1b) {
						// For example, with S1Color "&c" and Staff1 "Admin", the sent line is the
						// prefix, then "Admin" in red, then " <list|desc>" in green.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C1 + Staff1 + " &a<list|desc>"));
					}
					if (S2b) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C2 + Staff2 + " &a<list|desc>"));
					}
					if (S3b) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C3 + Staff3 + " &a<list|desc>"));
					}
					if (S4b) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C4 + Staff4 + " &a<list|desc>"));
					}
					if (S5b) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C5 + Staff5 + " &a<list|desc>"));
					}
					if (S6b) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C6 + Staff6 + " &a<list|desc>"));
					}
					if (S7b) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C7 + Staff7 + " &a<list|desc>"));
					}
					if (S8b) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C8 + Staff8 + " &a<list|desc>"));
					}
					if (S9b) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C9 + Staff9 + " &a<list|desc>"));
					}
					if (S10b) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + C10 + Staff10 + " &a<list|desc>"));
					}
					return true;
				}
				//If argument is not list
				else {
					// Any single argument other than "list" lands here; no return follows, so
					// control reaches the final return false and Bukkit may also show the
					// registered usage message.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&cNot enough arguments!"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&bDo &e/staff list &bfor a list of staff commands"));
				}
			} else if (args.length == 2) {
				//If first argument names a rank and second argument is Desc
				if (args[0].equalsIgnoreCase(Staff1)) {
					// The rank name match ignores case, and the StaffNUse flags are not consulted
					// on this path, so a rank hidden from the list still answers here. If StaffN
					// is missing, the name is null and equalsIgnoreCase returns false, so that
					// rank never matches.
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff1d));
						return true;
						//Else if is List
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff1l));
						return true;
					}
				}
				// The rank checks are independent ifs run in order from 1 to 10, so if two ranks
				// share a name the lower-numbered one answers. A matching rank whose second
				// argument is neither desc nor list falls on to the later checks.
				if (args[0].equalsIgnoreCase(Staff2)) {
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff2d));
						return true;
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff2l));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase(Staff3)) {
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff3d));
						return true;
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff3l));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase(Staff4)) {
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff4d));
						return true;
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff4l));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase(Staff5)) {
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff5d));
						return true;
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff5l));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase(Staff6)) {
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff6d));
						return true;
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff6l));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase(Staff7)) {
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff7d));
						return true;
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff7l));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase(Staff8)) {
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff8d));
						return true;
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff8l));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase(Staff9)) {
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff9d));
						return true;
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff9l));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase(Staff10)) {
					if (args[1].equalsIgnoreCase("Desc")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff10d));
						return true;
					} else if (args[1].equalsIgnoreCase("List")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								prefix + Staff10l));
						return true;
					}
				}
			}
		}
		// Reached for a command name other than staff, for three or more arguments, for an unknown
		// single argument, and for two arguments that match no rank or give neither desc nor list;
		// returning false lets Bukkit show the command's usage.
		return false;
	}
}
