/*
 * Keeps SignConfig.yml from the plugin's data folder in memory, with the copy bundled in the
 * plugin jar as defaults. getSigns loads it lazily on first use, reloadSigns rereads it from disk,
 * and saveSigns writes the cached copy back; saveDefaultSigns copies the bundled file out only
 * when none exists.
 */
package net.brivito.gamermanh.loaders;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import net.brivito.gamermanh.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SignsConfig
{
    private Main plugin;

    public SignsConfig(Main plugin) {
        this.plugin = plugin;
    }

    private FileConfiguration customConfig = null;
    private File customConfigFile = null;

    public void reloadSigns()
    {
        if (customConfigFile == null) { customConfigFile = new File(plugin.getDataFolder(), "SignConfig.yml"); }

        // A missing file gives an empty configuration, so every lookup then falls through to the
        // bundled defaults set below.
        customConfig = YamlConfiguration.loadConfiguration(customConfigFile);

        InputStream defConfigStream = plugin.getResource("SignConfig.yml");
        if (defConfigStream != null) { YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream); customConfig.setDefaults(defConfig); }
    }

    public FileConfiguration getSigns()
    {
        if (customConfig == null) { reloadSigns(); }
        return customConfig;
    }

    public void saveSigns()
    {
        // Before any load nothing is cached, so the call returns without creating or touching the
        // file.
        if (customConfig == null || customConfigFile == null) { return; }
        try { getSigns().save(customConfigFile); } catch (IOException ex) { plugin.getLogger().log(Level.SEVERE, "Could not save Vote Links file to " + customConfigFile, ex); }
    }

    public void saveDefaultSigns()
    {
        if (customConfigFile == null) { customConfigFile = new File(plugin.getDataFolder(), "SignConfig.yml"); }
        if (!customConfigFile.exists()) {plugin.saveResource("SignConfig.yml", false); }
    }
}
