/*
 * Holds the server settings as pretty-printed JSON, named after the mod id, in the loader's config
 * directory. load parses that file; when reading fails, as with a missing file, it writes a
 * default instance and returns it. save writes the instance fields and returns the same object, so
 * calls can be chained.
 */
package com.example.doublejumpenchant;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

public class DoublejumpEnchantConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(DoublejumpEnchantMod.MOD_ID + ".json");

	public boolean enabled = true;
	public boolean allowInNether = true;
	public int cooldownSeconds = 30;
	public int hungerBars = 3;
	public double launchHorizontal = 1.0;
	public double launchVertical = 1.0;
	public Set<String> revokedPlayers = new HashSet<>();

	public static DoublejumpEnchantConfig load() {
		try {
			return GSON.fromJson(Files.readString(PATH), DoublejumpEnchantConfig.class);
		} catch (IOException e) {
			// A missing file gets the defaults; values in it are used as written.
			return new DoublejumpEnchantConfig().save();
		}
	}

	public DoublejumpEnchantConfig save() {
		try {
			Files.createDirectories(PATH.getParent());
			Files.writeString(PATH, GSON.toJson(this));
			return this;
		} catch (IOException e) {
			// Unchecked, so a failed write also escapes from the fallback in load.
			throw new RuntimeException(e);
		}
	}
}
