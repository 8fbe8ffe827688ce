package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's PluginDescriptionFile: a plugin's plugin.yml, and where it was
 * read from, so that the plugin's other resources are found beside it.
 */
public class PluginDescriptionFile {

	private final URL url;
	private final Map<String, Object> map;

	public PluginDescriptionFile(URL url) throws IOException {
		this.url = url;
		try (InputStream in = url.openStream()) {
			this.map = new Yaml().load(in);
		}
	}

	public URL getUrl() {
		return url;
	}

	public String getName() {
		return (String) map.get("name");
	}

	public String getMain() {
		return (String) map.get("main");
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public List<String> getAuthors() {
		// Reads only author; Bukkit also merges an authors list.
		return List.of(String.valueOf(map.get("author")));
	}

	/**
	 * Each command's name, with its properties (usage, aliases).
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) map.getOrDefault("commands", Map.of());
	}
}
