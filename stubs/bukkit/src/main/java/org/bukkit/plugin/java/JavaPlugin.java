package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit API's JavaPlugin: what the server hands a plugin (its description, data
 * folder, logger and commands), its config.yml, and the resources of its own jar.
 */
public abstract class JavaPlugin implements CommandExecutor {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	public final void init(Server server, PluginDescriptionFile description, File dataFolder, Logger logger) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.logger = logger;
		description.getCommands().forEach((name, properties) ->
				commands.put(name.toLowerCase(), new Command(name, (String) properties.get("usage"), this)));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * The command of this plugin's plugin.yml under that name, or null.
	 */
	public Command getCommand(String name) {
		// An alias gives null here, while Bukkit also finds a command by alias.
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads config.yml from the data folder, with the jar's copy as defaults.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException ex) {
			logger.log(Level.SEVERE, "Could not save config.yml to " + dataFolder, ex);
		}
	}

	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	/**
	 * A file of the plugin's own jar, found beside its plugin.yml, or null.
	 */
	public InputStream getResource(String filename) {
		try {
			return new URL(description.getUrl(), filename).openStream();
		} catch (IOException ex) {
			return null;
		}
	}

	/**
	 * Copies a file of the jar into the data folder, keeping a file already there unless replace.
	 */
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		try (InputStream in = getResource(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			}
			// A file already there is kept silently here; Bukkit also logs a warning that it
			// exists.
			if (replace || !out.exists()) {
				out.getParentFile().mkdirs();
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException ex) {
			logger.log(Level.SEVERE, "Could not save " + resourcePath + " to " + out, ex);
		}
	}
}
