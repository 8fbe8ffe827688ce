package net.brivito.gamermanh.loaders;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import net.brivito.gamermanh.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads, saves and seeds SignConfig.yml in the plugin data folder, with the bundled copy in the
 * jar used as fallback defaults.
 */
public class SignsConfig
{
    private Main plugin;

    public SignsConfig(Main plugin) {
        this.plugin = plugin;
    }

    private FileConfiguration SignsConfigFile = null;
    private File customConfigFile = null;

    public void reloadVoteLinks()
    {
        if (customConfigFile == null) { customConfigFile = new File(plugin.getDataFolder(), "SignConfig.yml"); }

        SignsConfigFile = YamlConfiguration.loadConfiguration(customConfigFile);

        InputStream defConfigStream = plugin.getResource("SignConfig.yml");
        // Values missing from the file on disk are then read from the bundled copy, though save
        // writes only what the disk file holds.
        if (defConfigStream != null) { YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream); SignsConfigFile.setDefaults(defConfig); }
    }

    public FileConfiguration getVoteLinks()
    {
        // The file is loaded lazily on first access, so callers never see null here.
        if (SignsConfigFile == null) { reloadVoteLinks(); }
        return SignsConfigFile;
    }

    public void saveVoteLinks()
    {
        // Nothing is written until the file has been loaded, which stops an empty config from
        // overwriting the disk copy.
        if (SignsConfigFile == null || customConfigFile == null) { return; }
        try { getVoteLinks().save(customConfigFile); } catch (IOException ex) { plugin.getLogger().log(Level.SEVERE, "Could not save Vote Links file to " + customConfigFile, ex); }
    }

    public void saveDefaultVoteLinks()
    {
        if (customConfigFile == null) { customConfigFile = new File(plugin.getDataFolder(), "SignConfig.yml"); }
        // Passing false keeps any existing file, so edits made by the server owner survive a
        // restart.
        if (!customConfigFile.exists()) {plugin.saveResource("SignConfig.yml", false); }
    }
}
