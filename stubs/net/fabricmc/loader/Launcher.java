// Stand-in launcher.
package net.fabricmc.loader;

import com.example.doublejumpenchant.DoublejumpEnchantMod;
import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import java.io.InputStreamReader;
import java.util.*;

public class Launcher {
	public static final MinecraftServer server = new MinecraftServer();
	static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>(null, null);

	record ModJson(Map<String, List<String>> entrypoints) {}

	public static void main(String[] args) throws Exception {
		start();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) run(in.nextLine());
	}

	/**
	 * Runs main and then client entrypoints in one process, unlike Fabric Loader, which runs
	 * client entrypoints only on a physical client; command callbacks fire once here, after every
	 * initializer, with null registry and environment arguments, whereas Fabric fires them
	 * whenever the server builds its commands.
	 */
	public static void start() throws Exception {
		var entrypoints = new Gson().fromJson(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json")), ModJson.class).entrypoints();
		for (String name : entrypoints.get("main")) ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
		for (String name : entrypoints.get("client")) ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
		CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null, null));
	}

	public static void run(String line) {
		String[] words = line.trim().split(" +");
		ServerPlayer player = server.players.get(words[words.length > 1 ? 1 : 0]);
		boolean console = line.startsWith("/"), command = console || words[0].equals("as");
		String who = console ? "console" : command ? words[1] : "launcher";
		try {
			switch (command ? "command" : words[0]) {
				case "command" -> dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(who, console));
				case "join" -> {
					ServerPlayer joined = new ServerPlayer(words[1]);
					server.players.put(words[1], joined);
					ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(joined, null, server));
				}
				case "leave" -> {
					ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(player, server));
					server.players.remove(words[1]);
				}
				case "boots" -> {
					ItemStack boots = new ItemStack((Item) Items.class.getField(words[2].toUpperCase() + "_BOOTS").get(null));
					if (words.length > 3) {
						var enchantment = player.level().get(DoublejumpEnchantMod.DOUBLE_JUMP_KEY).orElseThrow();
						int level = Integer.parseInt(words[3]), max = enchantment.value().maxLevel();
						if (level > max) throw new IllegalArgumentException(level + " is above max level " + max);
						boots.enchantments().put(enchantment, level);
					}
					player.feet = boots;
				}
				case "food" -> player.setFoodLevel(Integer.parseInt(words[2]));
				case "yaw" -> player.yRot = Float.parseFloat(words[2]);
				case "dim" -> player.level = new ServerLevel(words[2]);
				case "jump" -> {
					player.onGround = false;
					ClientPlayNetworking.client = player;
					for (boolean down : new boolean[] {true, false}) {
						player.down = down;
						ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(player));
					}
				}
				case "wait" -> {
					for (long ticks = Long.parseLong(words[1]) / 50; ticks-- > 0; Thread.sleep(50))
						ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(server));
				}
				default -> throw new IllegalArgumentException(line);
			}
		} catch (Exception e) {
			print(who, "error: " + e.getMessage());
		}
	}

	public static void print(String who, String text) {
		System.out.println("[" + who + "] " + text);
	}
}
