package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit API's Server: only the member that the plugin calls.
 */
public interface Server {

	PluginManager getPluginManager();
}
