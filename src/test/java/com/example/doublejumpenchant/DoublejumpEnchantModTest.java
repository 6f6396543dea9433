/*
 * Drives the whole mod through the stub launcher. It starts the launcher once with standard output
 * captured and resets the config to defaults before each test. Each test then feeds scripted lines
 * and checks the printed output for expected fragments.
 */
package com.example.doublejumpenchant;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test has its own players and starts from the defaults.
class DoublejumpEnchantModTest {

	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static final Path CONFIG = Path.of("config/doublejump_enchant.json");

	@BeforeAll
	static void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		Launcher.start();
	}

	@BeforeEach
	void defaults() throws Exception {
		// Files.delete throws when the file is absent, so this needs a file left by start or by an
		// earlier test; the reload then runs with none on disk.
		Files.delete(CONFIG);
		run("/doublejumpenchant reload");
	}

	// The launcher's output for the input lines, split at "|".
	static String run(String lines) {
		// Cleared first, so the result holds only this call's output.
		out.reset();
		for (String line : lines.split("\\|")) Launcher.run(line);
		return out.toString();
	}

	static void sees(String seen, String... lines) {
		for (String line : lines) assertTrue(seen.contains(line), seen);
	}

	@Test
	void doubleJump() {
		sees(run("join Al|boots Al iron 2|yaw Al 90|jump Al"), "[x=-1.225, y=1.1, z=-5.35", "food 20 -> 14", "cloud x20", "equip_iron");
		// The last step expects the launcher's own max-level check to reject level 4.
		sees(run("join Bo|boots Bo golden 3|jump Bo|boots Bo golden 4"), "[x=-0.0, y=1.2, z=1.45]", "equip_gold", "4 is above");
	}

	@Test
	void refusedJumpsChangeNothing() {
		String seen = run("join Cy|jump Cy|boots Cy iron 1|food Cy 5|jump Cy|food Cy 20|dim Cy the_nether|/doublejumpenchant nether deny|jump Cy"
				+ "|/doublejumpenchant nether allow|/doublejumpenchant revoke Cy|jump Cy|/doublejumpenchant grant Cy|/doublejumpenchant disable|jump Cy");
		// None of these jumps may print a motion line or take food, and the output must end with
		// Disabled.
		assertFalse(seen.contains("motion") || seen.contains("-> 14") || !seen.endsWith("Disabled.\n"), seen);
		// Two parts after the split means exactly one motion line from the two jumps.
		assertEquals(2, run("/doublejumpenchant enable|jump Cy|jump Cy").split("motion").length);
	}

	@Test
	void countdownAndLeave() {
		String seen = run("/doublejumpenchant cooldown 1|join Gu|boots Gu iron 1|jump Gu|wait 1100|jump Gu|wait 300");
		assertEquals(3, seen.split("actionbar 1").length, seen);
		// Two parts means exactly one food change after leaving and rejoining.
		assertEquals(2, run("leave Gu|join Gu|boots Gu iron 1|jump Gu").split("food").length);
	}

	@Test
	void commands() throws Exception {
		sees(run("join Ky|as Ky /doublejumpenchant disable|/doublejumpenchant cooldown 0"), "[Ky] error: Unknown", "from 1 to 300, found 0");
		run("/doublejumpenchant revoke Ky|/doublejumpenchant revoke Ky|/doublejumpenchant grant Ky");
		// Writes 500 straight into the file, outside the 1 to 300 the command accepts, so status
		// shows whether a value from the file is used as written.
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("\"cooldownSeconds\": 30", "\"cooldownSeconds\": 500"));
		sees(run("/doublejumpenchant reload|/doublejumpenchant status"), "Enabled:    yes", "Cooldown:   500s", "Revoked:    0");
	}
}
