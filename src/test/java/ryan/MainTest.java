/*
 * Runs the server's main loop in-process on a fresh temporary plugins folder, feeding console
 * lines through System.in and capturing what it prints through System.out. Each test checks either
 * the config written at start-up or the chat and block lines printed for joins, placements and
 * commands.
 */
package ryan;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// Each test starts the stand-in server on a new plugins folder, fed console lines.
public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	String start(InputStream lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(lines);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] {plugins.getRoot().getPath()});
		System.setOut(console);
		return out.toString("UTF-8");
	}

	InputStream lines(String lines) {
		return new ByteArrayInputStream(lines.getBytes());
	}

	Path config() {
		return plugins.getRoot().toPath().resolve("AntiBlockPlace/config.yml");
	}

	@Test
	public void startWritesTheDefaults() throws Exception {
		start(lines(""));
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config()));
	}

	@Test
	public void blacklistedBlockIsToldAndRemovedUnlessOp() throws Exception {
		String out = start(lines("join Steve\njoin Alex op\nplace Alex TNT\nplace Steve STONE\nplace Steve TNT\nplace Steve BEDROCK\nplace Steve BARRIER\nplace Steve COMMAND_BLOCK\nplace Steve SPAWNER"));
		assertTrue(out.contains("Alex: §3§l[AntiBlockPlace] Steve§c tried to place SPAWNER\n"));
		// Keeps only the block lines, without their prefix, one per place command in order. Alex
		// is an operator, so TNT stays; STONE is not blocked; each other type Steve places ends as
		// AIR.
		assertEquals("TNT\nSTONE\nAIR\nAIR\nAIR\nAIR\nAIR\n", out.replaceAll("(?m)^(?!block).*\n|block: ", ""));
	}

	// The config is edited after start-up: after the reload, STONE is told and stays.
	@Test
	public void commandHelpsReloadsOrRefusesForOperatorsOnly() throws Exception {
		// Scanner's first read reaches this method after onEnable has written the defaults, so the
		// edited config replaces them. Returning -1 ends this stream, and the SequenceInputStream
		// moves on to the scripted lines.
		InputStream edit = new InputStream() {
			public int read() throws IOException {
				Files.writeString(config(), "Item1: STONE\nBlock place Message: ' may not place '\nDeny block place: false");
				return -1;
			}
		};
		String out = start(new SequenceInputStream(edit, lines("join Steve\njoin Alex op\nAlex AntiBlockPlace RELOAD\nAlex AntiBlockPlace foo\nSteve AntiBlockPlace\nconsole AntiBlockPlace\nplace Steve TNT\nplace Steve STONE")));
		// The backreference requires the console's reply to match Steve's usage line exactly. The
		// STONE notice then appears on three lines before STONE stays placed.
		assertTrue(out.matches("(?s)Alex: §3-------.*are:\nAlex: §3/Anti.*Sucessfully reloaded.*\nAlex: .*permission.*\nSteve(: /AntiBlockPlace Reload\n)console\\1block: TNT\n(\\w+: .* may not place STONE\n){3}block: STONE\n"));
	}
}
