package com.example.doublejumpenchant;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

/** Saved in config/doublejump_enchant.json, where a value is used as written, even past a command's range. */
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
			// A missing file is written with the defaults.
			DoublejumpEnchantConfig config = new DoublejumpEnchantConfig();
			config.save();
			return config;
		}
	}

	public void save() {
		try {
			Files.createDirectories(PATH.getParent());
			Files.writeString(PATH, GSON.toJson(this));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
