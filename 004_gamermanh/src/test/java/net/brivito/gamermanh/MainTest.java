/*
 * Runs the part-004 plugin through ConsoleServer, rebuilt in a new temporary folder before each
 * test with a player holding every permission. The tests check the files written at enable, the
 * spaced arrows and reset code of the info answers, the InfoManager page, im set and reload, and
 * the staff answers.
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
 * Part 004 as the console server runs it: typed commands and what the player is sent.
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

	@Test
	void startWritesItsFiles() {
		assertTrue(new File(dir, "plugins/InfoManager/config.yml").isFile());
		assertTrue(new File(dir, "plugins/InfoManager/staff.yml").isFile());
	}

	@Test
	void infoCommandsShowPrefixArrowsAndValue() {
		// Here the arrows are spaced and the message ends in §r, unlike the format the part-002
		// and part-003 tests expect.
		assertEquals("§7[§6Server§7] §6 >> vote.example.com§6 <<§r\n", type("/vote"));
		assertEquals("§7[§6Server§7] §6 >> pmc.example.com/server§6 <<§r\n", type("pmc"));
	}

	@Test
	void infoManagerPagesSetAndReload() {
		assertTrue(type("im").contains("Coded by §4jdoe"));
		assertTrue(type("im help").contains("User §bCommands"));
		// The key is typed lowercase here, and the next line expects the vote command to show the
		// new value at once.
		type("im set vote vote.example.org");
		assertTrue(type("vote").contains(" >> vote.example.org"));
		assertTrue(type("im reload all").contains("have been reloaded!"));
	}

	@Test
	void staffAnswersFromStaffYml() {
		assertTrue(type("staff list").contains("§9Builder"));
		assertTrue(type("staff Builder desc").contains("Builds the spawn"));
	}
}
