package me.muizers.Notifications;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Notifications server plugin: it shows a notification by writing its text to the
 * server's log.
 */
public class Notifications extends JavaPlugin {

	public void showNotification(Notification notification) {
		getLogger().info(notification.text);
	}
}
