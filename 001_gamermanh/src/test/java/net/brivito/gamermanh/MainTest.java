/*
 * Drives the part-001 plugin through ConsoleServer in a fresh temporary folder per test. start
 * builds the server with or without every permission, then loads and enables all plugins found on
 * the class path. type sends one line as the player and returns only what that line printed. The
 * assertions check the files written at enable, the exact text of the info commands, the
 * InfoManager pages and the staff answers.
 */
package net.brivito.gamermanh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.ConsoleServer;

/**
 * Part 001 as the console server runs it: typed commands and what the player is sent.
 */
class MainTest {

	@TempDir
	File dir;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private ConsoleServer server;

	private void start(boolean op) throws Exception {
		// The player's permission checks answer op, and with autoflush on, each println reaches
		// bytes before dispatch returns.
		server = new ConsoleServer(new File(dir, "plugins"), op, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		server.loadPlugins();
		server.enablePlugins();
	}

	private String type(String line) {
		// Clearing first keeps earlier output, such as enable logs, out of the returned text.
		bytes.reset();
		server.dispatch(line);
		return bytes.toString(StandardCharsets.UTF_8);
	}

	@Test
	void startWritesItsFiles() throws Exception {
		start(true);
		assertTrue(new File(dir, "plugins/InfoManager/config.yml").isFile());
		assertTrue(new File(dir, "plugins/InfoManager/staff.yml").isFile());
	}

	@Test
	void infoCommandsReadConfigYmlAtEachUse() throws Exception {
		start(true);
		// Each expected string ends in one newline because every sendMessage is one println, so
		// exactly one message is sent; the § signs show that the colour codes arrive already
		// translated.
		assertEquals("§7[§6Server§7] §6 >> vote.example.com§6 <<§r\n", type("/vote"));
		assertEquals("§7[§6Server§7] §6 >> admin@example.com§6 <<§r\n", type("email"));
		assertEquals("§7[§6Server§7] §6 >> www.example.com/faq§6 <<§r\n", type("faq"));
		File file = new File(dir, "plugins/InfoManager/config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set("vote", "edited.example.com");
		// No reload is typed, so the next assertion holds only if the vote command reads
		// config.yml from disk on each use.
		config.save(file);
		assertTrue(type("vote").contains(" >> edited.example.com"));
	}

	@Test
	void infoManagerPages() throws Exception {
		start(true);
		assertTrue(type("im").contains("Coded by §4plugindev"));
		assertTrue(type("im help").contains("/staff <list|rank> <list|desc>"));
		assertTrue(type("im dev").contains("Something not working?"));
		assertTrue(type("im help admin").contains("Admin §bCommands"));
		assertTrue(type("im help user").contains("User §bCommands"));
		assertTrue(type("im a b c d e").contains("Way too many arguments!"));
	}

	@Test
	void helpPagesNeedThePermission() throws Exception {
		start(false);
		assertTrue(type("im help admin").contains("You don't seem to have the permissions to do that!"));
		assertFalse(type("im help").contains("User §bCommands"));
	}

	@Test
	void staffAnswersFromStaffYml() throws Exception {
		start(true);
		assertTrue(type("staff list").contains("§9Builder"));
		assertTrue(type("staff Admin desc").contains("Looks after the server"));
	}
}
