package me.muizers.Notifications;

/**
 * Stand-in for the Notifications plugin's notification: the text that it shows.
 */
public class Notification {

	final String text;

	public Notification(String text) {
		this.text = text;
	}
}
