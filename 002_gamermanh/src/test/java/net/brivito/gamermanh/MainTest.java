/*
 * Runs the part-002 plugin through ConsoleServer, rebuilt in a new temporary folder before each
 * test with a player holding every permission. type clears the captured output, dispatches one
 * line and returns what it printed, and file maps a name into the plugin's data folder. The tests
 * cover the three files written at enable, the prefix-and-arrows format, im set writing config.yml
 * and its permission check, the staff answers, and the Signs API round trip through signs.yml.
 */
package net.brivito.gamermanh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.brivito.gamermanh.api.Signs;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.ConsoleServer;

/**
 * Part 002 as the console server runs it: typed commands and what the player is sent.
 */
class MainTest {

	@TempDir
	File dir;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private ConsoleServer server;

	@BeforeEach
	void start() throws Exception {
		server = new ConsoleServer(new File(dir, "plugins"), true, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		server.loadPlugins();
		server.enablePlugins();
	}

	private String type(String line) {
		bytes.reset();
		server.dispatch(line);
		return bytes.toString(StandardCharsets.UTF_8);
	}

	private File file(String name) {
		return new File(dir, "plugins/InfoManager/" + name);
	}

	@Test
	void startWritesItsFiles() {
		assertTrue(file("config.yml").isFile());
		assertTrue(file("votelinks.yml").isFile());
		assertTrue(file("staff.yml").isFile());
	}

	@Test
	void infoCommandsShowPrefixArrowsAndValue() {
		assertEquals("§7[§6Server§7] §6>>vote.example.com§6<<\n", type("/vote"));
		assertEquals("§7[§6Server§7] §6>>irc.example.com #server§6<<\n", type("irc"));
		assertEquals("§7[§6Server§7] §6>>pluginauthor§6<<\n", type("owner"));
	}

	@Test
	void infoManagerPageAndSet() {
		assertTrue(type("im").contains("Coded by §4pluginauthor"));
		type("im set Vote vote.example.org");
		assertTrue(type("vote").contains(">>vote.example.org"));
		// Reading the file back proves that set saved to disk rather than only changing the value
		// in memory.
		assertEquals("vote.example.org", YamlConfiguration.loadConfiguration(file("config.yml")).getString("Vote"));
		assertTrue(type("im set NoSuchKey x").contains("That value does not exist!"));
	}

	@Test
	void setNeedsThePermission() throws Exception {
		// A second server on the same folder, whose player holds no permission; it writes to the
		// same bytes, which type clears.
		server = new ConsoleServer(new File(dir, "plugins"), false, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		server.loadPlugins();
		server.enablePlugins();
		assertTrue(type("im set Vote vote.example.org").contains("You don't seem to have the permissions to do that!"));
		// The vote still shows the value from before, so the refused set changed nothing.
		assertTrue(type("vote").contains(">>vote.example.com"));
	}

	@Test
	void staffAnswersFromStaffYml() {
		assertTrue(type("staff list").contains("§9Builder"));
		assertTrue(type("staff Admin list").contains("staff2_a, staff2_b"));
	}

	@Test
	void signsApiCreatesSavesAndReloadsSignsYml() throws Exception {
		Signs signs = new Signs((Main) server.getPlugin("InfoManager"));
		signs.createSignsConfig();
		assertTrue(file("signs.yml").isFile());
		signs.getSignsConfig().set("Line1", "[Vote]");
		signs.saveSignsConfig();
		assertEquals("[Vote]", YamlConfiguration.loadConfiguration(file("signs.yml")).getString("Line1"));
		// The file is edited outside the Signs object, so getSignsConfig sees the change only
		// after reloadSignsConfig.
		YamlConfiguration edited = YamlConfiguration.loadConfiguration(file("signs.yml"));
		edited.set("Line1", "[Site]");
		edited.save(file("signs.yml"));
		signs.reloadSignsConfig();
		assertEquals("[Site]", signs.getSignsConfig().getString("Line1"));
	}
}
