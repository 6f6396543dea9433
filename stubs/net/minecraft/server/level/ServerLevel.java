// Stand-in for Minecraft: a level, its registries, and what is seen and heard in it.
package net.minecraft.server.level;

import com.google.gson.Gson;
import net.fabricmc.loader.Launcher;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import java.io.InputStreamReader;
import java.util.Optional;

public class ServerLevel extends Level {
	final ResourceKey<Level> dimension;

	public ServerLevel(ResourceKey<Level> dimension) { this.dimension = dimension; }
	public ResourceKey<Level> dimension() { return dimension; }
	public ServerLevel registryAccess() { return this; }
	public ServerLevel lookupOrThrow(ResourceKey<Enchantment> registry) { return this; }

	// An enchantment is there when its data file is on the classpath, as a data pack adds it.
	public Optional<Holder.Reference<Enchantment>> get(ResourceKey<Enchantment> key) {
		var data = Level.class.getResourceAsStream("/data/" + key.location().namespace() + "/enchantment/" + key.location().path() + ".json");
		return Optional.ofNullable(data).map(json -> new Holder.Reference<>(key, new Gson().fromJson(new InputStreamReader(json), Enchantment.class)));
	}

	public void playSound(Object except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		Launcher.print(dimension.location().path(), "sound " + sound.value().location() + " at " + new Vec3(x, y, z));
	}

	public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		Launcher.print(dimension.location().path(), "particles " + type + " x" + count + " at " + new Vec3(x, y, z));
	}
}
