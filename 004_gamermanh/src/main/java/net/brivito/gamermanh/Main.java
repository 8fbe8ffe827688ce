/*
 * Answers chat commands with server links and contact details taken from the plugin's settings
 * config. On enable it builds the settings and staff loaders, has them save their defaults, and
 * gives the InfoManager and Staff commands their own executors. Every other command of the plugin
 * reaches onCommand. It looks up the value for that command and sends it after the prefix, between
 * coloured ">>" and "<<" markers.
 */
package net.brivito.gamermanh;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.brivito.gamermanh.command.BaseCommand;
import net.brivito.gamermanh.command.StaffCommand;
import net.brivito.gamermanh.loaders.SettingsLoader;
import net.brivito.gamermanh.loaders.StaffLoader;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private SettingsLoader loader;
	private StaffLoader staffLoader;

	/**
	 * Static, so it is shared by every instance; logInfo writes to the server-wide "Minecraft"
	 * logger with an "[IM]" tag, not to the plugin's own logger.
	 */
	public static Logger log = Logger.getLogger("Minecraft");
	public Logger getMainLogger() {
	    return log;
	}

	public void logInfo(String msg) {
	    this.getMainLogger().log(Level.INFO, "[IM] " + msg);
	}

	@Override
	public void onEnable() {
		loader = new SettingsLoader(this);
		staffLoader = new StaffLoader(this);

		// Runs before the executors are registered, so defaults are saved before any command can
		// be handled.
		loader.saveDefaultConfig();
		staffLoader.saveDefaultStaff();
		// Commands given an executor here go to it; the plugin's other commands fall back to this
		// class's onCommand.
		this.getCommand("InfoManager").setExecutor(new BaseCommand(this));
		this.getCommand("Staff").setExecutor(new StaffCommand(this));


		getLogger().info("InfoManager v" + this.getDescription().getVersion() + "has been enabled!");
	}

	public void onDisable() {
		getLogger().info("InfoManager v" + this.getDescription().getVersion() + "by" + this.getDescription().getAuthors() + "has been disabled!");
	}


	@Override
	@SuppressWarnings("unused")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		loader = new SettingsLoader(this);
		staffLoader = new StaffLoader(this);

		String prefix = loader.getCustomConfig().getString("prefix");
		String vote = loader.getCustomConfig().getString("vote");
		String donate = loader.getCustomConfig().getString("donate");
		String site = loader.getCustomConfig().getString("site");
		String yt = loader.getCustomConfig().getString("YouTube");
		String email = loader.getCustomConfig().getString("Email");
		String fb = loader.getCustomConfig().getString("Facebook");
		String tw = loader.getCustomConfig().getString("Twitter");
        String go = loader.getCustomConfig().getString("Google");
        String pmc = loader.getCustomConfig().getString("Planet-Minecraft");
        String edgecolor = loader.getCustomConfig().getString("edgecolor");

        // For example, an edgecolor of "&6" gives "§6 >> " as front and "§6 <<§r" as back; the
        // trailing reset stops the edge colour from carrying into later text. Each full message is
        // translated again, so codes in the prefix and the value also apply.
        String front = ChatColor.translateAlternateColorCodes('&', edgecolor + " >> ");
        String back = ChatColor.translateAlternateColorCodes('&', edgecolor + " <<&r");

        // Names are compared ignoring case; the first match sends a single line and returns true.
        if(cmd.getName().equalsIgnoreCase("vote")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + front + vote + back) );
            return true;
        }
        else if(cmd.getName().equalsIgnoreCase("donate")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + front + donate + back) );
            return true;
        }
        else if(cmd.getName().equalsIgnoreCase("twitter")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + front + tw + back) );
            return true;
        }
        else if(cmd.getName().equalsIgnoreCase("site")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + front + site + back) );
            return true;
        }
        else if(cmd.getName().equalsIgnoreCase("youtube")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + front + yt + back) );
            return true;
        }
        else if(cmd.getName().equalsIgnoreCase("email")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + front + email + back) );
            return true;
        }
        else if(cmd.getName().equalsIgnoreCase("facebook")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + front + fb + back) );
            return true;
        }
        else if(cmd.getName().equalsIgnoreCase("google")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + front + go + back) );
            return true;
        }
        else if(cmd.getName().equalsIgnoreCase("pmc")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + front + pmc + back) );
            return true;
        }
        else {
            // Returning false tells Bukkit the command was not handled, so it shows the usage text
            // from the plugin description.
            return false;
        }
	}

}
