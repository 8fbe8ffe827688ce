/*
 * Runs the same lazy load, reload and save cycle for staff.yml: the disk copy in the data folder
 * is read into a cached configuration whose defaults come from the staff.yml packed in the plugin
 * jar. Calling saveDefaultStaff first puts the bundled file on disk when none exists, so later
 * reloads read a complete file.
 */
package net.brivito.gamermanh.loaders;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import net.brivito.gamermanh.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class StaffLoader
{
    private Main plugin;

    public StaffLoader(Main plugin) {
        this.plugin = plugin;
    }

    private FileConfiguration customConfig = null;
    private File customConfigFile = null;

    public void reloadStaff()
    {
        if (customConfigFile == null) {customConfigFile = new File(plugin.getDataFolder(), "staff.yml"); }

        customConfig = YamlConfiguration.loadConfiguration(customConfigFile);

        InputStream defConfigStream = plugin.getResource("staff.yml");
        // Defaults only answer lookups for keys absent from the disk file; save does not write
        // them out.
        if (defConfigStream != null) {YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream); customConfig.setDefaults(defConfig);}
    }


    public FileConfiguration getStaff()
    {
        if (customConfig == null) { reloadStaff(); }
        return customConfig;
    }

    public void saveStaff()
    {
        // Skips saving when nothing was loaded, since getStaff would otherwise load and then
        // rewrite the unchanged file.
        if (customConfig == null || customConfigFile == null) { return; }
        try { getStaff().save(customConfigFile); } catch (IOException ex) { plugin.getLogger().log(Level.SEVERE, "Could not save staff config file to " + customConfigFile, ex); }
    }

    public void saveDefaultStaff()
    {
        if (customConfigFile == null) { customConfigFile = new File(plugin.getDataFolder(), "staff.yml"); }
        if (!customConfigFile.exists()) {plugin.saveResource("staff.yml", false); }
    }



}
