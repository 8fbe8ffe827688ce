/*
 * Wraps a SignsConfig built from the plugin and passes its get and reload calls straight through.
 */
package net.brivito.gamermanh.api;

import net.brivito.gamermanh.Main;
import net.brivito.gamermanh.loaders.SignsConfig;

import org.bukkit.configuration.file.FileConfiguration;

public class Signs {

	private SignsConfig signsConfig;

	public Signs(Main plugin) {
		this.signsConfig = new SignsConfig(plugin);
	}

	public FileConfiguration getSignsConfig(){
		return signsConfig.getSigns();
	}
	
	public void reloadSignsConfig(){
		signsConfig.reloadSigns();
	}
}
