/*
 * Bukkit plugin entry point. On enable it builds the settings and staff loaders, writes their
 * default files, and gives the InfoManager and Staff commands their own executors. Any other
 * command routed to this class, such as vote, donate, site or the social links, is answered
 * directly in onCommand. That method reads the message text from the settings config on each call
 * and frames it with the configured edge colour. The two loader fields are shared state: onEnable
 * sets them once, and each onCommand call replaces them.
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

public class Main extends JavaPlugin{
	public SettingsLoader loader;
	private StaffLoader staffLoader;
	
    /**
     * Static logger named "Minecraft", separate from the plugin's own getLogger used in onEnable
     * and onDisable.
     */
    public static Logger log = Logger.getLogger("Minecraft");
    
    public Logger getMainLogger(){
        return log;
    }
    
    /**
     * Writes at INFO level through the static logger with an "[IM] " tag, so these lines are not
     * prefixed the way getLogger output is.
     */
    public void logInfo(String msg){
        getMainLogger().log(Level.INFO, "[IM] " + msg);
    }
	
	@Override
	public void onEnable(){
		loader = new SettingsLoader(this);
		staffLoader = new StaffLoader(this);
		
		getLogger().info("Loading all files for InfoManager V" + this.getDescription().getVersion());
		loader.saveDefaultConfig();
		staffLoader.saveDefaultStaff();
		getLogger().info("All files loaded successfully!");
		
		// getCommand returns null for a name not declared in plugin.yml, so both names must be
		// declared there or enabling fails here.
		getCommand("InfoManager").setExecutor(new BaseCommand(this));
		getCommand("Staff").setExecutor(new StaffCommand(this));
		getLogger().info("InfoManager v" + this.getDescription().getVersion() + "has been enabled!");
	}
	@Override
	public void onDisable(){
		getLogger().info("InfoManager v" + this.getDescription().getVersion() + "by" + this.getDescription().getAuthors() + "has been disabled!");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Loaders are recreated on every command so config edits are picked up
		loader = new SettingsLoader(this);
		staffLoader = new StaffLoader(this);
		
		// Every key is read up front on each call, even though a single command uses only one of
		// them.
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
		// front and back wrap each message in the edge colour, and back ends with &r to reset
		// formatting after the closing arrows; for edgecolor "&6", front becomes "§6 >> " and back
		// becomes "§6 <<§r".
		String front = ChatColor.translateAlternateColorCodes('&', edgecolor + " >> ");
		String back = ChatColor.translateAlternateColorCodes('&', edgecolor + " <<&r");
		String faq = loader.getCustomConfig().getString("FAQ");


		// Each command name is matched case-insensitively to one config value, and a match returns
		// true so Bukkit prints no usage text.
		if (cmd.getName().equalsIgnoreCase("vote")){
			// The whole line is translated again so & codes inside prefix and the configured value
			// are converted too; front and back already hold § codes and pass through unchanged.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + vote + back));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("donate")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + donate + back));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("twitter")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + tw + back));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("site")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+ front + site + back));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("youtube")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + yt + back));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("email")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + email + back));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("facebook")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + fb + back));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("google")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + go + back));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("pmc")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + pmc + back));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("faq")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + faq + back));
			return true;
		}
		// Returning false for any other command name makes Bukkit show that command's usage
		// message.
		return false;
	}
}
