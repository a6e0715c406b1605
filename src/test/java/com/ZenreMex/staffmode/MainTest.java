/*
 * Runs the plugin named in plugin.yml through Server.main with player command lines fed on
 * standard input, then checks the printed console text; only Alice is passed as an operator, so
 * only she passes permission checks.
 */
package com.ZenreMex.staffmode;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

	/**
	 * Swaps stdin for the given lines and stdout for a buffer, restores stdout after the run and
	 * returns the captured text; stdin stays on the spent buffer.
	 */
	private String run(String lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(new String[] {"Alice"});
		System.setOut(console);
		return out.toString();
	}

	@Test
	public void leavingStaffModeBlocksGamemodeGodAndFly() throws Exception {
		String out = run("Alice /staffmode\nAlice /staffmode\nAlice /fly\nAlice /essentials:god\nAlice /GAMEMODE 1\nAlice /home\nBob /fly\n");
		assertTrue(out.contains("SURVIVAL\nAlice sees: \u00a7c[Staff Mode]\u00a7e You are now in Player Mode!\nAlice hears NOTE"));
		assertTrue(!out.contains("Alice issued server command: /fly") && !out.contains("god") && !out.contains("GAMEMODE"));
		assertTrue(out.contains("Alice issued server command: /home\nBob issued server command: /fly"));
	}

	@Test
	public void eachPlayerTogglesOnTheirOwnMode() throws Exception {
		String out = run("Bob /home\nAlice /staffmode\nAlice /staffmode Bob\nAlice /staffmode Bob\nBob /fly\nAlice /staffmode Carol\nBob /staffmode Alice\nAlice /fly\n");
		assertTrue(out.matches("(?s).*on for Bob.*off for Bob.*") && !out.contains("Bob issued server command: /fly"));
		// Two parts after splitting means "[player]" is printed exactly once, and not at the very
		// end of the output.
		assertTrue(out.split("\\[player\\]").length == 2 && out.contains("Alice issued server command: /fly"));
		assertTrue(new Main().onCommand(new org.bukkit.command.CommandSender() {}, null, null, null));
	}
}
