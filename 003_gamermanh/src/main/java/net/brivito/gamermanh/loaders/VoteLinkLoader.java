/*
 * Manages votelinks.yml in the plugin data folder: reloadVoteLinks parses it and layers the jar's
 * bundled votelinks.yml underneath as defaults, getVoteLinks returns the cached result, loading it
 * on the first call, and saveVoteLinks persists edits made to that returned object.
 */
package net.brivito.gamermanh.loaders;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import net.brivito.gamermanh.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class VoteLinkLoader
{
    private Main plugin;

    public VoteLinkLoader(Main plugin) {
        this.plugin = plugin;
    }

    private FileConfiguration customConfig = null;
    private File customConfigFile = null;

    public void reloadVoteLinks()
    {
        // The path is resolved once and kept, shared with saveDefaultVoteLinks, which may set it
        // first.
        if (customConfigFile == null) { customConfigFile = new File(plugin.getDataFolder(), "votelinks.yml"); }

        customConfig = YamlConfiguration.loadConfiguration(customConfigFile);

        InputStream defConfigStream = plugin.getResource("votelinks.yml");
        if (defConfigStream != null) { YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream); customConfig.setDefaults(defConfig); }
    }

    public FileConfiguration getVoteLinks()
    {
        if (customConfig == null) { reloadVoteLinks(); }
        return customConfig;
    }

    public void saveVoteLinks()
    {
        if (customConfig == null || customConfigFile == null) { return; }
        // Write failures are logged at SEVERE and swallowed, so callers get no signal that the
        // save failed.
        try { getVoteLinks().save(customConfigFile); } catch (IOException ex) { plugin.getLogger().log(Level.SEVERE, "Could not save Vote Links file to " + customConfigFile, ex); }
    }

    public void saveDefaultVoteLinks()
    {
        if (customConfigFile == null) { customConfigFile = new File(plugin.getDataFolder(), "votelinks.yml"); }
        // With the false flag and the exists check, an edited file on disk is never overwritten by
        // the bundled one.
        if (!customConfigFile.exists()) {plugin.saveResource("votelinks.yml", false); }
    }
}
