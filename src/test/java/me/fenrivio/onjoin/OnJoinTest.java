/*
 * Drives the OnJoin plug-in through the Server class under org.bukkit: each run builds a new
 * Server over the temporary folder, feeds it console lines and returns all it printed as one
 * string, which the tests search or count. Files written by one run stay in the folder, so a later
 * run in the same test starts from the config.yml the earlier one saved, and edit changes that
 * file between runs. JUnit gives each test a new empty folder. Expected messages are matched as
 * exact text, including the § colour prefix that ChatColor.GREEN prints, so any change to OnJoin's
 * wording breaks these tests.
 */
package me.fenrivio.onjoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** OnJoin as the stand-in server loads it from plugin.yml, fed console lines; each run is one start. */
public class OnJoinTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The Server prints into an autoflushing UTF-8 stream over the byte buffer, and the same
	 * charset decodes it, so the § prefix comes back intact.
	 */
	private String run(BufferedReader console) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The folder root is the plugins folder, so the plug-in's data folder is root/OnJoin, as
		// callsForOtherPlugins checks.
		new Server(folder.getRoot(), new PrintStream(bytes, true, StandardCharsets.UTF_8)).run(console);
		return bytes.toString(StandardCharsets.UTF_8);
	}

	private String run(String... lines) throws Exception {
		// With no lines the reader is empty at once, so the run only enables and disables the
		// plug-in.
		return run(new BufferedReader(new StringReader(String.join("\n", lines))));
	}

	private File config() {
		return new File(folder.getRoot(), "OnJoin/config.yml");
	}

	private String settings() throws IOException {
		return Files.readString(config().toPath());
	}

	/**
	 * String.replace changes every literal match, not a regex. "Lightning: false" matches only the
	 * plain key, because "Super lightning" is lower case.
	 */
	private void edit(String from, String to) throws IOException {
		Files.writeString(config().toPath(), settings().replace(from, to));
	}

	/**
	 * The quoted pattern matches part literally, and limit -1 keeps trailing empty pieces, so the
	 * piece count minus one is the number of non-overlapping matches. For example, "a|b|" split on
	 * "|" gives 3 pieces, so 2; text with no match gives 1 piece, so 0.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void enableWritesDefaultsAndKeepsEditedValues() throws Exception {
		run();
		assertEquals("# OnJoin Settings\nMessage: ', Welcome to the server.'\n"
				+ "Put Message2 + PlayerName before welcome message: true\nMessage2: Hello\nLightning: false\n"
				+ "Super lightning: false\nSmoke: false\nSuper smoke: false\nSpawn at set point: false\nSpawnpoint: 0\n", settings());
		// The new value is written without quotes. The next join shows it is read back, and the
		// check after it shows the following save keeps it.
		edit("', Welcome to the server.'", "to the castle.");
		assertTrue(run("join Steve").contains("to Steve: \u00A7aHello Steve to the castle.\n"));
		assertTrue(settings().contains("Message: to the castle."));
	}

	@Test
	public void joinMessage() throws Exception {
		assertTrue(run("join Steve").contains("to Steve: \u00A7aHello Steve , Welcome to the server.\n"));
		edit("welcome message: true", "welcome message: false");
		assertTrue(run("join Steve").contains("to Steve: \u00A7a, Welcome to the server.\n"));
	}

	@Test
	public void spawnPoint() throws Exception {
		// Alex joins before any point is set, so no one is teleported in this run. The point taken
		// from Steve's position is read back in the next run.
		String out = run("join Steve", "Steve /oj spawn true", "join Alex", "move Steve 10 70 -3", "Steve /oj set spawn");
		assertTrue(out.contains("Spawnpoint set.") && out.contains("Spawn on join enabled.") && out.contains("to Alex: \u00A7aHello Alex"));
		assertFalse(out.contains("teleported"));
		out = run("join Alex");
		assertTrue(out.contains("Alex teleported to 10.0 70.0 -3.0\nto Alex: Teleporting to spawn.\n"));
	}

	@Test
	public void lightning() throws Exception {
		// Alex's join strikes once, at the spawn position 0 64 0 where the Server places every
		// joining player.
		String out = run("join Steve", "Steve /oj lightning true", "join Alex");
		assertEquals(1, count(out, "lightning at 0.0 64.0 0.0"));
		// In this run Alex joins before super lightning is turned on, so again one strike.
		out = run("join Alex", "Alex /oj super lightning true");
		assertEquals(1, count(out, "lightning at 0.0 64.0 0.0"));
		out = run("join Alex");
		// With super lightning on, one join gives four strikes and six SMOKE effects.
		assertEquals(4, count(out, "lightning at 0.0 64.0 0.0"));
		assertEquals(6, count(out, "effect SMOKE 4 at 0.0 64.0 0.0"));
	}

	@Test
	public void smoke() throws Exception {
		// Steve joined before smoke was turned on, so nothing is played.
		String out = run("join Steve", "Steve /oj smoke true");
		assertFalse(out.contains("effect"));
		// This run's join happens with plain smoke on: 16 SMOKE effects and one EXTINGUISH at the
		// feet.
		out = run("join Steve", "Steve /oj super smoke true");
		assertEquals(16, count(out, "effect SMOKE"));
		assertTrue(out.contains("effect EXTINGUISH 4 at 0.0 64.0 0.0"));
		out = run("join Steve");
		// 65.62 is the join height 64 plus the stub player's eye height of 1.62. Super smoke plays
		// 27 effects there, out of 54 SMOKE in all.
		assertEquals(27, count(out, "at 0.0 65.62 0.0"));
		assertEquals(54, count(out, "effect SMOKE"));
		assertFalse(out.contains("EXTINGUISH"));
	}

	@Test
	public void moveLeavesGhastShootWhereThePlayerWas() throws Exception {
		// Each move plays the effect at the position left behind: first the join point, then 5 64
		// 5.
		String out = run("join Steve", "move Steve 5 64 5", "move Steve 7 65 2");
		assertTrue(out.contains("effect GHAST_SHOOT 1 at 0.0 64.0 0.0\neffect GHAST_SHOOT 1 at 5.0 64.0 5.0\n"));
	}

	@Test
	public void help() throws Exception {
		String out = run("join Steve", "Steve /oj help", "Steve /oj spawn help", "Steve /oj lightning help", "Steve /oj smoke help");
		assertEquals(4, count(out, "OnJoin Help"));
		assertTrue(out.contains("/oj Spawn Help.") && out.contains("/oj set spawn -- ")
				&& out.contains("/oj super lightning true -- ") && out.contains("/oj somke false -- "));
	}

	@Test
	public void invalidCommands() throws Exception {
		// The first three reach OnJoin and are refused. /nothing has no entry in plugin.yml, so
		// the Server itself answers.
		String out = run("join Steve", "Steve /oj", "Steve /oj lightning", "Steve /oj oops", "Steve /nothing");
		assertEquals(3, count(out, "to Steve: \u00A7aInvalid command\n"));
		assertTrue(out.endsWith("to Steve: Unknown command\n"));
		assertTrue(run("/oj set spawn").endsWith("to console: \u00A7aOnly players can use /oj.\n"));
	}

	@Test
	public void onjoinAnswersAsOj() throws Exception {
		String oj = run("join Steve", "Steve /oj help", "Steve /oj lightning true", "Steve /oj oops");
		// A new empty folder makes the second series start from the same defaults as the first, so
		// the outputs can be compared whole.
		folder.delete();
		folder.create();
		assertEquals(oj, run("join Steve", "Steve /onjoin help", "Steve /onjoin lightning true", "Steve /onjoin oops"));
	}

	@Test
	public void callsForOtherPlugins() throws Exception {
		// The static field is set when a run enables the plug-in. Clearing it first makes sure the
		// value read is this test's instance.
		OnJoin.plugin = null;
		run();
		OnJoin first = OnJoin.plugin;
		assertEquals(new File(folder.getRoot(), "OnJoin"), first.getDataFolder());
		run();
		assertNotSame(first, OnJoin.plugin);
		Player steve = new Player("Steve", null, System.out);
		assertFalse(first.isDebugging(steve));
		first.setDebugging(steve, true);
		assertTrue(first.isDebugging(steve));
		// The check stays false until basicUsers holds an entry for the player.
		assertFalse(first.enabled(steve));
		first.basicUsers.put(steve, new java.util.ArrayList<org.bukkit.block.Block>());
		assertTrue(first.enabled(steve));
	}

	@Test
	public void alreadyEnabledAndDisabled() throws Exception {
		String out = run("join Steve", "Steve /oj spawn true", "Steve /oj spawn true", "Steve /oj spawn false", "Steve /oj spawn false",
				"Steve /oj lightning true", "Steve /oj lightning true", "Steve /oj super lightning true", "Steve /oj super lightning true",
				"Steve /oj lightning false", "Steve /oj lightning false", "Steve /oj smoke true", "Steve /oj smoke true",
				"Steve /oj super smoke true", "Steve /oj super smoke true", "Steve /oj smoke false", "Steve /oj smoke false");
		// The substring skips the join line. Enabling super lightning while plain lightning is on
		// prints "Super lightning enabled." and then "Lightning disabled.". "lightning false" then
		// turns both off, reporting super first.
		assertEquals("Spawn on join enabled.|Spawn is already enabled.|Spawn on join disabled.|Spawn is already disabled."
				+ "|Lightning enabled.|Lightning is already enabled|Super lightning enabled.|Lightning disabled."
				+ "|Super lightning is already enabled.|Super lightning disabled.|Lightning is already disabled."
				+ "|Smoke enabled.|Smoke is already enabled.|Smoke disabled.|Super smoke enabled.|Super smoke is already enabled."
				+ "|Super smoke disabled.|Smoke is already disabled.|",
				out.substring(out.indexOf("Spawn on")).replace("\nto Steve: \u00A7a", "|").replace("\n", "|"));
	}

	@Test
	public void eachLightningAndSmokeTurnsTheOtherOff() throws Exception {
		run("join Steve", "Steve /oj super lightning true", "Steve /oj lightning true", "Steve /oj super smoke true", "Steve /oj smoke true");
		// The last of each pair to be enabled wins, and the other is saved as false.
		assertTrue(settings().contains("Lightning: true\nSuper lightning: false\nSmoke: true\nSuper smoke: false\n"));
		run("join Steve", "Steve /oj super lightning true", "Steve /oj super smoke true");
		assertTrue(settings().contains("Lightning: false\nSuper lightning: true\nSmoke: false\nSuper smoke: true\n"));
		edit("Lightning: false", "Lightning: true");
		edit("Smoke: false", "Smoke: true");
		run("join Steve", "Steve /oj lightning false", "Steve /oj smoke false");
		assertTrue(settings().contains("Lightning: false\nSuper lightning: false\nSmoke: false\nSuper smoke: false\n"));
	}

	@Test
	public void commandsChangeNothingWithoutConfigFile() throws Exception {
		// The first readLine comes after onEnable has written the file, so the file is gone before
		// any line runs. The flag stops further deletes once one succeeds, and the final check
		// shows nothing writes the file again.
		String out = run(new BufferedReader(new StringReader("join Steve\nSteve /oj lightning true\nSteve /oj spawn true\nSteve /oj set spawn")) {
			private boolean deleted;

			public String readLine() throws IOException {
				deleted = deleted || config().delete();
				return super.readLine();
			}
		});
		assertFalse(out.contains("Lightning") || out.contains("Spawn on"));
		assertFalse(config().exists());
	}
}
