package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit API's FileConfiguration: top-level keys and their values, with an
 * optional set of defaults that a key missing here is read from.
 */
public abstract class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	/**
	 * Paths are flat keys here; Bukkit splits them on dots into nested sections.
	 */
	public Object get(String path) {
		Object value = values.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public Options options() {
		return new Options();
	}

	/**
	 * What is written on save: the values, after the defaults when copyDefaults is on.
	 */
	protected Map<String, Object> getValues() {
		Map<String, Object> all = new LinkedHashMap<>();
		if (copyDefaults && defaults != null) {
			all.putAll(defaults.getValues());
		}
		all.putAll(values);
		return all;
	}

	public abstract void save(File file) throws IOException;

	public class Options {

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
