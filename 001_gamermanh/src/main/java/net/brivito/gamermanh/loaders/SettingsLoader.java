package net.brivito.gamermanh.loaders;

import java.io.File;
import java.io.InputStream;

import net.brivito.gamermanh.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Same load and seed pattern, applied to config.yml in the data folder, the file that
 * plugin.getConfig() reads too.
 */
public class SettingsLoader
{
    private Main plugin;

    public SettingsLoader(Main plugin) {
        this.plugin = plugin;
        // The path is fixed here, but nothing is read until the first getCustomConfig call.
        this.customConfigFile = new File(plugin.getDataFolder(), "config.yml");
    }

    /**
     * Cached after the first load and never reloaded by this class, so later edits to config.yml
     * on disk go unseen here.
     */
    private FileConfiguration customConfig = null;
    private File customConfigFile;

    public FileConfiguration getCustomConfig()
    {
        // The first call loads from disk, with the bundled config.yml as read fallbacks.
        if (customConfig == null) {
            customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
            InputStream defConfigStream = plugin.getResource("config.yml");
            if (defConfigStream != null) { customConfig.setDefaults(YamlConfiguration.loadConfiguration(defConfigStream)); }
        }
        return customConfig;
    }

    public void saveDefaultConfig()
    {
        // An existing config.yml is never overwritten here.
        if (!customConfigFile.exists()) {plugin.saveResource("config.yml", false); }
    }
}
