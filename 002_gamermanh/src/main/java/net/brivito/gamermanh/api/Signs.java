package net.brivito.gamermanh.api;

import net.brivito.gamermanh.loaders.SignLoader;

public class Signs {
	
	private SignLoader signLoader;

	public void getSignsConfig() {
		signLoader.getSigns();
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
