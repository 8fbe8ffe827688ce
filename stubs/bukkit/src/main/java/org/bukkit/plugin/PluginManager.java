package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API's PluginManager: looks up a loaded plugin by its name.
 */
public interface PluginManager {

	JavaPlugin getPlugin(String name);
}
