// Stand-in.
package net.minecraft.server.level;

import com.google.gson.Gson;
import net.fabricmc.loader.Launcher;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import java.io.InputStreamReader;
import java.util.*;

public class ServerLevel extends Level {
	static final Map<ResourceKey<Enchantment>, Optional<Holder.Reference<Enchantment>>> ENCHANTMENTS = new HashMap<>();
	final String name;

	public ServerLevel(String name) { this.name = name; }
	public ResourceKey<Level> dimension() { return new ResourceKey<>(new Identifier("minecraft", name)); }
	public ServerLevel registryAccess() { return this; }
	public ServerLevel lookupOrThrow(Object registry) { return this; }

	public Optional<Holder.Reference<Enchantment>> get(ResourceKey<Enchantment> key) {
		return ENCHANTMENTS.computeIfAbsent(key, k -> Optional.ofNullable(Level.class.getResourceAsStream("/data/" + key.location().namespace() + "/enchantment/" + key.location().path() + ".json"))
				.map(json -> new Holder.Reference<>(key, new Gson().fromJson(new InputStreamReader(json), Enchantment.class))));
	}

	public void playSound(Object except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		// Only prints the sound id, where Minecraft plays it for nearby players.
		Launcher.print(name, "sound " + sound.value().location());
	}

	public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only prints type and count.
		Launcher.print(name, "particles " + type + " x" + count);
	}
}
