package org.bukkit;

import java.util.regex.Pattern;

/**
 * Stand-in for the Bukkit API's ChatColor: only the colour code translation that the plugin calls.
 */
public final class ChatColor {

	private ChatColor() {
	}

	/**
	 * Turns the alternate colour character into the section sign wherever it stands before a colour
	 * or format code (0-9, a-f, k-o, r).
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// The code letter keeps its case here; Bukkit lowercases it.
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00A7");
	}
}
