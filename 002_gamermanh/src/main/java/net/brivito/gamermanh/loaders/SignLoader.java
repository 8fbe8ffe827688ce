/*
 * Loads signs.yml from the plugin data folder on first use, with the copy bundled in the jar as
 * fallback defaults. It also saves the file back and writes the bundled copy when no file exists.
 * customConfig and customConfigFile are shared state: getSigns triggers the first load, and
 * saveSigns does nothing until that load has happened.
 */
package net.brivito.gamermanh.loaders;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import net.brivito.gamermanh.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SignLoader {

	private Main plugin;

	public SignLoader(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Stays null until reloadSigns runs, whether called directly or through getSigns.
	 */
	private FileConfiguration customConfig = null;
	private File customConfigFile = null;

	public void reloadSigns() {
		if (this.customConfigFile == null) {
			this.customConfigFile = new File(this.plugin.getDataFolder(),
					"signs.yml");
		}
		// A missing file yields an empty configuration rather than an error.
		this.customConfig = YamlConfiguration
				.loadConfiguration(this.customConfigFile);

		// Look for defaults in the jar
		InputStream defConfigStream = this.plugin.getResource("signs.yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration
					.loadConfiguration(defConfigStream);
			// Bundled values fill in keys the user's file lacks when read; they are not written
			// into the file.
			this.customConfig.setDefaults(defConfig);
		}
	}

	public FileConfiguration getSigns() {
		if (this.customConfig == null) {
			reloadSigns();
		}
		return this.customConfig;
	}

	public void saveSigns() {
		// Saving before any load is silently skipped.
		if ((this.customConfig == null) || (this.customConfigFile == null)) {
			return;
		}
		try {
			getSigns().save(this.customConfigFile);
		} catch (IOException ex) {
			this.plugin
					.getLogger()
					.log(Level.SEVERE,
							"Could not save staff config file to "
									+ this.customConfigFile, ex);
		}
	}

	public void saveDefaultSigns() {
		if (this.customConfigFile == null) {
			this.customConfigFile = new File(this.plugin.getDataFolder(),
					"signs.yml");
		}
		if (!this.customConfigFile.exists()) {
			// false means an existing file is never overwritten, although the exists check above
			// already makes this the case.
			this.plugin.saveResource("signs.yml", false);
		}
	}

}
