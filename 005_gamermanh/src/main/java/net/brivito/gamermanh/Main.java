/*
 * Runs the InfoManager Bukkit plugin, which sends server links and contact details configured in
 * settings back to whoever asks. onEnable builds the settings and staff loaders, writes default
 * files, registers separate executors for three commands and looks up the optional Notifications
 * plugin. Other declared commands land in onCommand, which rebuilds the loaders and reads every
 * setting on each call. It then answers one of ten command names with a framed, colour-coded line.
 * The notificationsPlugin field is null when Notifications is absent, and each use checks it
 * first.
 */
package net.brivito.gamermanh;

import java.util.logging.Level;
import java.util.logging.Logger;

import me.muizers.Notifications.Notification;
import me.muizers.Notifications.Notifications;

import net.brivito.gamermanh.command.BaseCommand;
import net.brivito.gamermanh.command.StaffCommand;
import net.brivito.gamermanh.command.VoteLinkCommand;
import net.brivito.gamermanh.loaders.SettingsLoader;
import net.brivito.gamermanh.loaders.StaffLoader;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public SettingsLoader loader;
	private StaffLoader staffLoader;
	/**
	 * Shared static logger, reached through getMainLogger and logInfo; the lifecycle messages
	 * below use the plugin's own getLogger instead.
	 */
	public static Logger log = Logger.getLogger("Minecraft");
	//Notifications integration
	Notifications notificationsPlugin;
	
	public Logger getMainLogger() {
		return log;
	}

	public void logInfo(String msg) {
		// Tags each line so that logInfo("ready") is logged at INFO as "[IM] ready".
		this.getMainLogger().log(Level.INFO, "[IM] " + msg);
	}

	/**
	 * Purpose: To load all files when plugin is enabled
	 */
	public void onEnable() {
		loader = new SettingsLoader(this); // Loads loader
		// The staff loader must exist before saveDefaultStaff is called a few lines down.
		staffLoader = new StaffLoader(this); // Loads staffLoader
		this.getLogger().info(
				"Loading all files for InfoManager V"
						+ this.getDescription().getVersion());
		// saveDefaultConfig writes the bundled config.yml only when none exists yet, and
		// copyDefaults(true) lets default values fill keys missing from the user's file.
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
		staffLoader.saveDefaultStaff();
		this.getLogger().info("All files loaded successfully!");
		this.getLogger().info("Loading commands");
		// getCommand returns null for a name not declared in plugin.yml, so each of these three
		// names must be declared there. Commands given their own executor here never reach
		// onCommand.
		this.getCommand("InfoManager").setExecutor(new BaseCommand(this));
		this.getCommand("Staff").setExecutor(new StaffCommand(this));
		this.getCommand("votelist").setExecutor(new VoteLinkCommand(this));
		this.getLogger().info("Commands loaded successfully!");
		this.getLogger().info("Loading Notifications plugin settings");
		// getPlugin returns null when Notifications is not loaded, and the cast keeps that null,
		// which marks the integration as off for the rest of the plugin's life.
		notificationsPlugin = (Notifications) getServer().getPluginManager().getPlugin("Notifications");
		if (notificationsPlugin == null) {
			this.getLogger().info("Notifications not found! Why not install it?!");
		} else {
			this.getLogger().info("Notifications successfully set up!");
		}
		this.getLogger().info("InfoManager v" + this.getDescription().getVersion() + "has been enabled!");
		if (notificationsPlugin != null) {
			// Sent last, after commands and loaders are ready.
			notificationsPlugin.showNotification(new Notification("InfoManager is loaded!"));
		}
	}

	public void onDisable() {
		this.getLogger().info(
				"InfoManager v" + this.getDescription().getVersion() + "by"
						+ this.getDescription().getAuthors()
						+ "has been disabled!");
		if (notificationsPlugin != null) {
			// Same null guard as onEnable, because onDisable can run even when Notifications was
			// never found.
			notificationsPlugin.showNotification(new Notification("InfoManager has been disabled!"));
		}
	}

	/**
	 * PURPOSE: To intercept commands and hand them (aka send to the player)
	 * @see CommandSender
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		// Fresh loaders are built on every command and replace the ones made in onEnable.
		loader = new SettingsLoader(this);
		staffLoader = new StaffLoader(this);
		// Every value is read even though only one is used, so a command pays for all the lookups.
		String prefix = loader.getCustomConfig().getString("prefix");
		// Settings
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
		// The frame colour comes from edgecolor; with edgecolor "&6", front becomes "§6 >> ". The
		// "&r" in back resets formatting so the colour does not bleed past the closing marks.
		String front = ChatColor.translateAlternateColorCodes('&', edgecolor
				+ " >> ");
		String back = ChatColor.translateAlternateColorCodes('&', edgecolor
				+ " <<&r");
		String faq = loader.getCustomConfig().getString("FAQ");
		// End Settings
		String user = sender.getName();
		
		// Matching uses the registered command name, not the typed label, so an alias of "vote"
		// still takes this branch, with case ignored.
		if (cmd.getName().equalsIgnoreCase("vote")) {
			// The joined message is translated again because prefix and the configured value can
			// carry their own '&' codes; front and back are already converted.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + vote + back));
			//Here is vote command
			if (notificationsPlugin != null) {
				// user is the sender's name, so console senders are reported under that name as
				// well.
				notificationsPlugin.showNotification(new Notification(user + " has seen the vote link!"));
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("donate")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + donate + back));
			//Here is donation command
			if (notificationsPlugin != null) {
				notificationsPlugin.showNotification(new Notification(user + " has seen the donation link!"));
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("twitter")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + tw + back));
			//Here is Twitter command
			if (notificationsPlugin != null) {
				notificationsPlugin.showNotification(new Notification(user + " has seen the Twitter link!"));
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("site")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + site + back));
			//Here is Forums command
			if (notificationsPlugin != null) {
				notificationsPlugin.showNotification(new Notification(user + " has seen the forums link!"));
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("youtube")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + yt + back));
			//Here is Youtube command
			if (notificationsPlugin != null) {
				notificationsPlugin.showNotification(new Notification(user + " has seen the youtube link!"));
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("email")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + email + back));
			//Here is Email command...
			if (notificationsPlugin != null) {
				notificationsPlugin.showNotification(new Notification(user + " has seen the server's Email"));
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("facebook")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + fb + back));
			//Here is Facebook command
			if (notificationsPlugin != null) {
				notificationsPlugin.showNotification(new Notification(user + " has seen the Facebook link!"));
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("google")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + go + back));
			//Here is google command
			if (notificationsPlugin != null) {
				notificationsPlugin.showNotification(new Notification(user + " has seen the Google+ link!"));
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("pmc")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + pmc + back));
			//Here is PMC command
			if (notificationsPlugin != null) {
				notificationsPlugin.showNotification(new Notification(user + " has seen the PMC link!"));
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("faq")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					prefix + front + faq + back));
			//Here is FAQ command
			if (notificationsPlugin != null) {
				notificationsPlugin.showNotification(new Notification(user + " has seen the FAQ link!"));
			}
			return true;
		}
		// Returning false makes Bukkit show the command's usage text from plugin.yml.
		return false;
	}
}
