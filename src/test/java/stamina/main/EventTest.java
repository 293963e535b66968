package stamina.main;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Server;
import org.junit.Test;

public class EventTest {

	static final String TIRED = "alex + [PotionEffect[type=SLOW, duration=200, amplifier=2], PotionEffect[type=WEAKNESS, duration=600, amplifier=1]]\n";
	static final String BAR = "alex ACTION_BAR " + "\u00a7c\u2588".repeat(5) + "\u00a7f 0.";

	/**
	 * Each step gives two move lines, to (i, 64, 0) and then (i.5, 64, 0.9). For example, count 2
	 * gives moves to x = 1, 1.5, 2 and 2.5.
	 */
	static String moves(String name, int count) {
		String lines = "";
		for (int i = 1; i <= count; i++) lines += name + " " + i + " 64 0\n" + name + " " + i + ".5 64 0.9\n";
		return lines;
	}

	/**
	 * Swaps in the script as stdin and a buffer as stdout, then runs the server until the input
	 * ends. The streams are not restored afterwards.
	 */
	static String run(String lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(null);
		return out.toString();
	}

	@Test
	public void sprint() {
		// An op player prints nothing even after 101 steps, and alex prints nothing after 100
		// steps.
		assertEquals("", run(moves("alex", 100) + "bob op\n" + moves("bob", 101)));
		assertEquals("alex < \u00a7cYou are tired after 100 blocks. Sit down to rest.\n" + TIRED, run(moves("alex", 101)));
	}

	@Test
	public void fall() {
		assertEquals(TIRED, run(moves("alex", 100) + "alex fall 3.9\nalex fall 4\n" + moves("alex", 1)));
	}

	@Test
	public void rest() {
		String out = run("alex /sit\nbob /lay\nwait 20\nbob stand\nwait 200");
		assertTrue(out.endsWith(BAR + "1\nalex - SLOW\nalex - WEAKNESS\n" + BAR + "0\n"));
		// Splitting on "bob A" gives 11 pieces, which means bob got exactly ten ACTION_BAR lines.
		assertEquals(11, out.split("bob A").length);
	}
}
