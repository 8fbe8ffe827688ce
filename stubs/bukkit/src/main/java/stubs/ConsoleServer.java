package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Minecraft server, doing the host's part and no more. It loads every plugin whose
 * plugin.yml is on the class path, in class-path order, then enables them, each with its data folder
 * at plugins/<name>/. Each line of standard input is a command typed by one player, who holds every
 * permission only when "--op" is given, or typed at the server's console, which is no player, when
 * "--console" is given; what the plugins send the sender and what they log is printed on standard
 * output. At the end of input every plugin is disabled.
 */
public class ConsoleServer implements Server, PluginManager, Player {

	private final File pluginsFolder;
	private final boolean op;
	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	/** The server's own console: a sender that is not a player and holds every permission. */
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	public ConsoleServer(File pluginsFolder, boolean op, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.op = op;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("plugins"), Arrays.asList(args).contains("--op"), System.out);
		CommandSender sender = Arrays.asList(args).contains("--console") ? server.getConsoleSender() : server;
		server.loadPlugins();
		server.enablePlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.dispatch(sender, line);
		}
		server.disablePlugins();
	}

	public void loadPlugins() throws Exception {
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
			load(url);
		}
	}

	/**
	 * Loads the plugin that this plugin.yml describes and registers its commands and their aliases.
	 */
	public void load(URL url) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(url);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()), logger(description.getName()));
		description.getCommands().forEach((name, properties) -> {
			commands.put(name.toLowerCase(), plugin.getCommand(name));
			for (Object alias : (List<?>) properties.getOrDefault("aliases", List.of())) {
				commands.put(alias.toString().toLowerCase(), plugin.getCommand(name));
			}
		});
		plugins.add(plugin);
	}

	public void enablePlugins() {
		plugins.forEach(JavaPlugin::onEnable);
	}

	public void disablePlugins() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	/**
	 * Runs one line typed by the player.
	 */
	public void dispatch(String line) {
		dispatch(this, line);
	}

	/**
	 * Runs one typed line: a command name (a leading / optional) and its arguments.
	 */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// A command's plugin.yml permission is not checked here; Bukkit refuses a sender
			// without it first.
			if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// A command with no usage in plugin.yml ends in the internal error here; Bukkit
				// sends "/" and the name.
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (RuntimeException ex) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			ex.printStackTrace(out);
		}
	}

	private Logger logger(String name) {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + name + "] " + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(out);
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		return logger;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public JavaPlugin getPlugin(String name) {
		return plugins.stream().filter(plugin -> plugin.getDescription().getName().equals(name)).findFirst().orElse(null);
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public String getName() {
		return "player";
	}
}
