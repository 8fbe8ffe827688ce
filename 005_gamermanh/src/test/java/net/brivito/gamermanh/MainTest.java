/*
 * Checks the part-005 plugin both alone and together with the Notifications plugin it reports to.
 * create only builds the server, so each test decides what to load: loadPlugins takes every
 * plugin.yml on the class path, while load takes one. The logger that ConsoleServer gives each
 * plugin prefixes the plugin's name, so lines starting with [Notifications] were logged by that
 * plugin.
 */
package net.brivito.gamermanh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.ConsoleServer;

/**
 * Part 005 as the console server runs it, with the Notifications stand-in on the class path and
 * without it loaded.
 */
class MainTest {

	@TempDir
	File dir;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private ConsoleServer server;

	@BeforeEach
	void create() {
		server = new ConsoleServer(new File(dir, "plugins"), true, new PrintStream(bytes, true, StandardCharsets.UTF_8));
	}

	private String type(String line) {
		bytes.reset();
		server.dispatch(line);
		return bytes.toString(StandardCharsets.UTF_8);
	}

	@Test
	void notificationsShowTheLoadTheLinksSeenAndTheDisable() throws Exception {
		server.loadPlugins();
		server.enablePlugins();
		String start = bytes.toString(StandardCharsets.UTF_8);
		assertTrue(start.contains("Notifications successfully set up!"));
		assertTrue(start.contains("[Notifications] InfoManager is loaded!"));
		// The link message comes first and the Notifications line after it, naming the sender by
		// getName, which is player for the ConsoleServer itself.
		assertEquals("§7[§6Server§7] §6 >> vote.example.com§6 <<§r\n[Notifications] player has seen the vote link!\n", type("/vote"));
		assertTrue(type("faq").contains("[Notifications] player has seen the FAQ link!"));
		bytes.reset();
		// onDisable runs for each plugin in load order, and the reset leaves only the disable
		// output.
		server.disablePlugins();
		assertTrue(bytes.toString(StandardCharsets.UTF_8).contains("[Notifications] InfoManager has been disabled!"));
	}

	@Test
	void withoutNotificationsTheLinksStillAnswer() throws Exception {
		// getResource gives only the first match for /plugin.yml, so just one plugin is loaded;
		// the test expects that to be InfoManager, which then logs that Notifications is missing.
		server.load(Main.class.getResource("/plugin.yml"));
		server.enablePlugins();
		assertTrue(bytes.toString(StandardCharsets.UTF_8).contains("Notifications not found!"));
		assertEquals("§7[§6Server§7] §6 >> vote.example.com§6 <<§r\n", type("vote"));
	}

	@Test
	void consoleGetsTheLinks() throws Exception {
		server.loadPlugins();
		server.enablePlugins();
		bytes.reset();
		server.dispatch(server.getConsoleSender(), "vote");
		assertEquals("§7[§6Server§7] §6 >> vote.example.com§6 <<§r\n[Notifications] CONSOLE has seen the vote link!\n", bytes.toString(StandardCharsets.UTF_8));
	}

	@Test
	void infoManagerStaffAndVoteList() throws Exception {
		server.loadPlugins();
		server.enablePlugins();
		assertTrue(type("im").contains("Coded by §4jdoe"));
		assertTrue(type("im help").contains("/votelist <#>"));
		assertTrue(type("staff list").contains("§9Builder"));
		assertTrue(type("votelist 1").contains("vote.example.com/one"));
	}
}
