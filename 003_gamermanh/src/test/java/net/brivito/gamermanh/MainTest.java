/*
 * Runs the part-003 plugin through ConsoleServer in a fresh temporary folder per test, with start
 * choosing whether the player holds every permission. type returns what one dispatched line
 * printed, file maps a name into the data folder, and edit rewrites one top-level key of a YAML
 * file there, as an outside edit would. The tests cover files and formats, permission checks, the
 * console sender, the reload subcommands, staff ranks, numbered vote links and the Signs API
 * reading SignConfig.yml.
 */
package net.brivito.gamermanh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.brivito.gamermanh.api.Signs;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.ConsoleServer;

/**
 * Part 003 as the console server runs it: typed commands and what the player is sent.
 */
class MainTest {

	@TempDir
	File dir;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private ConsoleServer server;

	private void start(boolean op) throws Exception {
		server = new ConsoleServer(new File(dir, "plugins"), op, new PrintStream(bytes, true, StandardCharsets.UTF_8));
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

	private void edit(String name, String key, Object value) throws IOException {
		// A missing file loads as an empty configuration and save creates the parent folders, so
		// edit can also make a file that doesn't exist yet.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file(name));
		config.set(key, value);
		config.save(file(name));
	}

	@Test
	void startWritesItsFiles() throws Exception {
		start(true);
		assertTrue(file("config.yml").isFile());
		assertTrue(file("staff.yml").isFile());
		assertTrue(file("votelinks.yml").isFile());
	}

	@Test
	void infoCommandsShowPrefixArrowsAndValue() throws Exception {
		start(true);
		assertEquals("§7[§6Server§7] §6>>vote.example.com§6<<\n", type("/vote"));
		assertEquals("§7[§6Server§7] §6>>play.example.com§6<<\n", type("ip"));
		assertEquals("§7[§6Server§7] §6>>June 1st§6<<\n", type("birthday"));
	}

	@Test
	void infoManagerPages() throws Exception {
		start(true);
		assertTrue(type("im").contains("InfoManager V1.0"));
		assertTrue(type("im help").contains("/votelist <#>"));
		assertTrue(type("im dev").contains("Something not working?"));
		assertTrue(type("im help admin").contains("Admin §bCommands"));
		assertTrue(type("im help user").contains("User §bCommands"));
		assertTrue(type("im a b c d e").contains("Way too many arguments!"));
	}

	@Test
	void adminHelpAndSetNeedThePermission() throws Exception {
		start(false);
		assertTrue(type("im help admin").contains("You don't seem to have the permissions to do that!"));
		assertTrue(type("im set Vote vote.example.org").contains("You don't seem to have the permissions to do that!"));
		// Reading config.yml back shows that the refused set left the file untouched.
		assertEquals("vote.example.com", YamlConfiguration.loadConfiguration(file("config.yml")).getString("Vote"));
	}

	@Test
	void consoleGetsTheHelpPage() throws Exception {
		start(true);
		// The console is no player and holds every permission; bytes isn't cleared here, so the
		// enable output is also in the text, which the contains check tolerates.
		server.dispatch(server.getConsoleSender(), "im help");
		assertTrue(bytes.toString(StandardCharsets.UTF_8).contains("/votelist <#>"));
	}

	@Test
	void setChangesAValueThatExists() throws Exception {
		start(true);
		type("im set Vote vote.example.org");
		assertTrue(type("vote").contains(">>vote.example.org"));
		assertEquals("vote.example.org", YamlConfiguration.loadConfiguration(file("config.yml")).getString("Vote"));
		assertTrue(type("im set NoSuchKey x").contains("That value doesn't exist!"));
	}

	@Test
	void reloadTakesEditsIn() throws Exception {
		start(true);
		edit("config.yml", "Vote", "edited.example.com");
		// Without a reload the old value still shows, so the command reads a copy loaded earlier,
		// not the file.
		assertTrue(type("vote").contains(">>vote.example.com"));
		assertTrue(type("im reload config").contains("has been reloaded!"));
		assertTrue(type("vote").contains(">>edited.example.com"));
		// Turning Staff4Use on makes the Helper rank appear in the list, which
		// staffShowsRanksFromStaffYml finds absent by default.
		edit("staff.yml", "Staff4Use", true);
		assertTrue(type("im reload staff").contains("has been reloaded!"));
		assertTrue(type("staff list").contains("Helper"));
		edit("config.yml", "Vote", "again.example.com");
		assertTrue(type("im reload all").contains("have been reloaded!"));
		assertTrue(type("vote").contains(">>again.example.com"));
	}

	@Test
	void staffShowsRanksFromStaffYml() throws Exception {
		start(true);
		assertTrue(type("staff").contains("/staff list"));
		String list = type("staff list");
		assertTrue(list.contains("Staff ranks:") && list.contains("§4Owner") && list.contains("§9Builder"));
		assertFalse(list.contains("Helper"));
		assertTrue(type("staff Admin desc").contains("Looks after the server"));
		// A lowercase rank name is expected to match too.
		assertTrue(type("staff builder desc").contains("Builds the spawn"));
		assertTrue(type("staff Owner list").contains("jdoe"));
		assertTrue(type("staff foo").contains("Not enough arguments!"));
		// An unknown rank makes the command return false, so the server prints only the usage
		// line, with nothing else sent.
		assertEquals("/staff <list|rank> <list|desc>\n", type("staff foo desc"));
	}

	@Test
	void voteListShowsANumberedLink() throws Exception {
		start(true);
		// A votelinks.yml key written as a bare number is read as an Integer by snakeyaml, but
		// loadConfiguration stores it under String.valueOf(key), so getString("2") finds it; the
		// line is the prefix and the link, with no arrows.
		assertEquals("§7[§6Server§7] vote.example.com/two\n", type("votelist 2"));
		assertEquals("/votelist <#>\n", type("votelist"));
		// There is no link under 9, so the command returns false and the usage is shown, as with
		// no argument.
		assertEquals("/votelist <#>\n", type("votelist 9"));
	}

	@Test
	void signsApiReadsAndReloadsSignConfig() throws Exception {
		start(true);
		// The key is written before Signs is built, so the first getSignsConfig already reads it.
		edit("SignConfig.yml", "Line1", "[Vote]");
		Signs signs = new Signs((Main) server.getPlugin("InfoManager"));
		assertEquals("[Vote]", signs.getSignsConfig().getString("Line1"));
		edit("SignConfig.yml", "Line1", "[Site]");
		signs.reloadSignsConfig();
		assertEquals("[Site]", signs.getSignsConfig().getString("Line1"));
	}
}
