/*
 * Bukkit plugin entry point that, when enabled, writes the default config, vote-link and staff
 * files and registers separate executors for three commands. Every other command declared for the
 * plugin falls to onCommand here. That method reads the display strings from the config on each
 * call and sends the one matching the command name, wrapped between colored ">>" and "<<" markers
 * behind the configured prefix. The loaders must be built before their save-default calls, which
 * is why onEnable constructs them first.
 */
package net.brivito.gamermanh;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.brivito.gamermanh.command.BaseCommand;
import net.brivito.gamermanh.command.StaffCommand;
import net.brivito.gamermanh.command.VoteLinkCommand;
import net.brivito.gamermanh.loaders.StaffLoader;
import net.brivito.gamermanh.loaders.VoteLinkLoader;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
    
	/**
	 * Used only in onEnable, to write the default vote-link file; the command classes build their
	 * own loaders.
	 */
	private VoteLinkLoader voteLinkLoader;
	private StaffLoader staffLoader;
	/**
	 * Static so that any class can reach it; logInfo tags messages through this logger rather than
	 * through the plugin's own getLogger.
	 */
	public static Logger log = Logger.getLogger("Minecraft");
	
	public Logger getMainLogger()
	{
		return log;
	}
	/**
	 * Prepends the "[IM] " tag and logs at INFO level.
	 */
	public void logInfo(String msg)
	{
		getMainLogger().log(Level.INFO, "[IM] " + msg);
	}

	/**
	 * Each command name passed to getCommand must be declared in the plugin descriptor, because
	 * Bukkit returns null for unknown names and the setExecutor call would then throw.
	 */
	public void onEnable(){

		voteLinkLoader = new VoteLinkLoader(this);
		staffLoader = new StaffLoader(this);
		getLogger().info("Loading all files for InfoManager V" + getDescription().getVersion());
		saveDefaultConfig(); // Creates the default config file if it doesn't exist
		// Keys that exist in the bundled default config but are missing from the file on disk are
		// filled in when the config is next saved, for example by /im set.
		getConfig().options().copyDefaults(true);
		voteLinkLoader.saveDefaultVoteLinks();
		staffLoader.saveDefaultStaff();
		getLogger().info("All files loaded successfully!");
		getLogger().info("Loading commands");
		getCommand("InfoManager").setExecutor(new BaseCommand(this));
		getCommand("Staff").setExecutor(new StaffCommand(this));
		getCommand("VoteLink").setExecutor(new VoteLinkCommand(this));
		getLogger().info("Commands loaded successfully!");
		getLogger().info("InfoManager v" + getDescription().getVersion() + "has been enabled!");
	}

	public void onDisable(){
		getLogger().info("InfoManager v" + getDescription().getVersion() + "by" + getDescription().getAuthors() + "has been disabled!");
   }

	
	/**
	 * Bukkit calls this for plugin commands that have no executor of their own, so /InfoManager,
	 * /Staff and /VoteLink never reach it.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args ) {
			staffLoader = new StaffLoader(this);
			// All values are read again on every call, so changes from /im set or /im reload show
			// up at once; a missing key yields null, which the concatenation prints as "null".
			String color = getConfig().getString("Pointer-Color");
	        String prefix = getConfig().getString("Prefix");
    		String vote = getConfig().getString("Vote");
    		String donate = getConfig().getString("Donate");
    		String site = getConfig().getString("Site");
    		String yt = getConfig().getString("YouTube");
    		String email = getConfig().getString("Email");
    		String fb = getConfig().getString("Facebook");
    		String tw = getConfig().getString("Twitter");
    		String go = getConfig().getString("Google");
   		 	String pmc = getConfig().getString("Planet-Minecraft");
    		String faq = getConfig().getString("FAQ");
    		String ip = getConfig().getString("Server-IP");
    		String skype = getConfig().getString("Skype");
    		String twitch = getConfig().getString("Twitch");
    		String bday = getConfig().getString("Birthday");
    		// With Pointer-Color "&a", front becomes the green color code followed by ">>". The
    		// whole message is translated again below, so "&" codes inside the prefix and the
    		// value are converted too.
    		String front = ChatColor.translateAlternateColorCodes('&', color + ">>");
    		String back = ChatColor.translateAlternateColorCodes('&', color + "<<");
    		// Names are compared case-insensitively, and the first match sends its message and
    		// returns true; aliases arrive here under the command's declared name.
    		if (cmd.getName().equalsIgnoreCase("vote")){
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + vote + back));
    			return true;}
    		if (cmd.getName().equalsIgnoreCase("donate")){
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + donate + back));
    			return true;}
    		if (cmd.getName().equalsIgnoreCase("twitter")){
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + tw + back));
    			return true;}
    		if (cmd.getName().equalsIgnoreCase("site")){
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + site + back));
    			return true;}
    		if (cmd.getName().equalsIgnoreCase("youtube")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + yt + back));
        		return true;}
        	if (cmd.getName().equalsIgnoreCase("email")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + email + back));
        		return true;}
        	if (cmd.getName().equalsIgnoreCase("facebook")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + fb + back));
        		return true;}
        	if (cmd.getName().equalsIgnoreCase("google")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + go + back));
        		return true;}
        	if (cmd.getName().equalsIgnoreCase("pmc")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + pmc + back));
        		return true;}
        	if (cmd.getName().equalsIgnoreCase("faq")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + faq + back));
        		return true;}
        	if (cmd.getName().equalsIgnoreCase("ip")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + ip + back));
        		return true;}
        	if (cmd.getName().equalsIgnoreCase("Skype")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + skype + back));
        		return true;}
        	if (cmd.getName().equalsIgnoreCase("Twitch")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + twitch + back));
        		return true;}
        	if (cmd.getName().equalsIgnoreCase("birthday")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + front + bday + back));
        		return true;}
       
     
      
      // No name matched; returning false makes Bukkit show the command's usage text.
      return false;}
}
