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

/** Gives the stand-in launcher input, with players of each test's own, and reads what it prints. */
class DoublejumpEnchantModTest {

	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static final Path CONFIG = Path.of("config/doublejump_enchant.json");

	@BeforeAll
	static void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		Launcher.start();
	}

	// Reload writes the defaults to a missing file.
	@BeforeEach
	void defaults() throws Exception {
		Files.delete(CONFIG);
		run("/doublejumpenchant reload");
	}

	static String run(String... lines) {
		out.reset();
		for (String line : lines) Launcher.run(line);
		return out.toString();
	}

	static void sees(String seen, String... lines) {
		for (String line : lines) assertTrue(seen.contains(line), line + " in " + seen);
	}

	@Test
	void doubleJump() {
		sees(run("join Al", "boots Al iron 2", "yaw Al 90", "jump Al", "wait 60"), "[Al's client] sent DoubleJumpPayload[]",
				"[Al] motion (-1.225, 1.100, -0.000)", "[Al] food 20 -> 14", "particles cloud x20", "sound item.armor.equip_iron", "[Al] actionbar 30");
		sees(run("join Bo", "boots Bo golden 3", "jump Bo", "boots Bo golden 4"), "motion (-0.000, 1.200, 1.450)", "equip_gold", "error: 4 is above");
	}

	@Test
	void refusedJumpsChangeNothing() {
		run("join Cy", "boots Cy iron 1", "food Cy 5", "join Di", "boots Di iron 1", "dim Di the_nether", "join Ed", "boots Ed iron 1", "join Fi");
		String seen = run("/doublejumpenchant nether deny", "/doublejumpenchant revoke Ed", "jump Cy", "jump Di", "jump Ed", "jump Fi",
				"/doublejumpenchant nether allow", "/doublejumpenchant grant Ed", "/doublejumpenchant disable", "jump Di");
		assertFalse(seen.contains("motion") || seen.contains("food"), seen);
		sees(run("/doublejumpenchant enable", "food Cy 6", "jump Cy", "jump Di", "jump Ed"), "[Cy] motion", "[Di] motion", "[Ed] motion");
		assertFalse(run("jump Ed").contains("motion"));
	}

	@Test
	void countdown() {
		String seen = run("/doublejumpenchant cooldown 1", "join Gu", "boots Gu iron 1", "jump Gu", "wait 1100", "jump Gu", "wait 300");
		assertEquals(2, seen.split("\\[Gu] actionbar").length - 1, seen);
	}

	@Test
	void joinSync() {
		sees(run("join Hy", "/doublejumpenchant disable", "jump Hy"), "[Hy's client] received DoublejumpSyncPayload[enabled=true]",
				"[Hy's client] received DoublejumpSyncPayload[enabled=false]");
		assertFalse(out.toString().contains("sent DoubleJumpPayload"));
		sees(run("/doublejumpenchant enable", "jump Hy"), "[Hy's client] sent DoubleJumpPayload");
	}

	@Test
	void leaveDropsTheCooldown() {
		sees(run("join Jo", "boots Jo iron 1", "jump Jo", "leave Jo", "join Jo", "boots Jo iron 1", "jump Jo").replaceFirst("food", ""), "[Jo] food");
	}

	@Test
	void commands() throws Exception {
		sees(run("join Ky", "as Ky /doublejumpenchant disable", "/doublejumpenchant cooldown 0", "/doublejumpenchant launch vertical 3.5"),
				"[Ky] error: Unknown or incomplete command", "Must be from 1 to 300, found 0", "Must be from 0.1 to 3.0, found 3.5");
		run("/doublejumpenchant hunger 0", "/doublejumpenchant revoke Ky", "/doublejumpenchant revoke Ky", "/doublejumpenchant grant Ky");
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("\"cooldownSeconds\": 30", "\"cooldownSeconds\": 500"));
		sees(run("/doublejumpenchant reload", "/doublejumpenchant status"), "Enabled:    yes", "Cooldown:   500s", "Hunger:     0", "Revoked:    0");
	}
}
