/*
 * Thin wrapper around a SignLoader it creates itself. Each of its methods hands signs.yml loading,
 * reloading, saving and default creation straight to that loader.
 */
package net.brivito.gamermanh.api;

import net.brivito.gamermanh.Main;
import net.brivito.gamermanh.loaders.SignLoader;

import org.bukkit.configuration.file.FileConfiguration;

public class Signs {
	
	private SignLoader signLoader;

	public Signs(Main plugin) {
		this.signLoader = new SignLoader(plugin);
	}

	public FileConfiguration getSignsConfig() {
		return signLoader.getSigns();
	}
	
	public void reloadSignsConfig() {
		signLoader.reloadSigns();
	}
	
	public void saveSignsConfig() {
		signLoader.saveSigns();
	}
	
	public void createSignsConfig() {
		signLoader.saveDefaultSigns();
	}

}
