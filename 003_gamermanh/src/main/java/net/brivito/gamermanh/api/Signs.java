package net.brivito.gamermanh.api;

public class Signs {

	public void getSignsConfig(){
		
	}
	
	public void reloadSignsConfig(){
		
	}
}
