/*
 * Adds a server-side double jump to boots that carry the mod's enchantment, with admin commands to
 * tune it. The jump arrives as a client payload, runs on the server executor, and passes through
 * handleDoubleJump. That method checks config, cooldown, enchantment and food, then launches the
 * player and records a cooldown end time. A per-tick loop turns that end time into a whole-second
 * countdown on the action bar. Both maps are keyed by player UUID and cleared on disconnect, and
 * the shared config is read live, so command changes take effect on the next jump.
 */
package com.example.doublejumpenchant;

import com.example.doublejumpenchant.network.DoubleJumpPayload;
import com.example.doublejumpenchant.network.DoublejumpSyncPayload;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DoublejumpEnchantMod implements ModInitializer {

	public static final String MOD_ID = "doublejump_enchant";

	/**
	 * Every handler reads settings through this field, and reload replaces the object, so the new
	 * settings apply at once without re-registering anything.
	 */
	public static DoublejumpEnchantConfig config;

	public static final ResourceKey<Enchantment> DOUBLE_JUMP_KEY =
			ResourceKey.create(Registries.ENCHANTMENT,
					Identifier.fromNamespaceAndPath(MOD_ID, "double_jump"));

	/**
	 * Maps each player to the wall-clock millisecond at which their cooldown ends; a missing entry
	 * reads as 0, meaning no cooldown.
	 */
	private static final Map<UUID, Long> cooldowns   = new HashMap<>();
	/**
	 * Holds the last countdown number shown to each player, so the tick loop sends a message only
	 * when that number changes, not on every tick.
	 */
	private static final Map<UUID, Long> lastBarSecond = new HashMap<>();

	@Override
	public void onInitialize() {
		config = DoublejumpEnchantConfig.load();

		PayloadTypeRegistry.serverboundPlay().register(
				DoubleJumpPayload.TYPE, DoubleJumpPayload.CODEC);
		PayloadTypeRegistry.clientboundPlay().register(
				DoublejumpSyncPayload.TYPE, DoublejumpSyncPayload.CODEC);

		// The payload's contents are ignored; only the sending player is used, and every decision
		// is made server-side inside the task queued on the server.
		ServerPlayNetworking.registerGlobalReceiver(DoubleJumpPayload.TYPE, (payload, context) ->
				context.server().execute(() -> handleDoubleJump(context.player())));

		// Only the enabled flag is synced to clients; cooldown, hunger and launch values stay on
		// the server.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				ServerPlayNetworking.send(handler.player,
						new DoublejumpSyncPayload(config.enabled)));

		// Removing both entries means a player who rejoins starts with no cooldown.
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			UUID uuid = handler.player.getUUID();
			cooldowns.remove(uuid);
			lastBarSecond.remove(uuid);
		});

		// Сообщаем о перезарядке каждую секунду
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			long now = System.currentTimeMillis();
			for (ServerPlayer player : server.getPlayerList().getPlayers()) {
				UUID uuid = player.getUUID();
				long cooldownEnd = cooldowns.getOrDefault(uuid, 0L);
				// Players with no active cooldown get nothing, so the countdown stops once it
				// expires.
				if (now >= cooldownEnd) continue;

				// Ceiling division to whole seconds: 2500 ms left gives (2500+999)/1000 = 3, and 1
				// ms left gives 1, so the bar never shows 0 while the cooldown is still active.
				long secsLeft = (cooldownEnd - now + 999) / 1000;
				Long last = lastBarSecond.get(uuid);
				// Unboxed comparison of the stored Long with the long value; a repeat number skips
				// the send.
				if (last != null && last == secsLeft) continue;
				lastBarSecond.put(uuid, secsLeft);

				player.sendSystemMessage(
						Component.literal(String.valueOf(secsLeft))
								.withStyle(ChatFormatting.YELLOW),
						true); // true = actionbar
			}
		});

		registerCommands();
	}

	/**
	 * Sends the current enabled flag to everyone online; it is called after enable, disable and
	 * reload, the only commands that change synced state.
	 */
	private static void broadcastSync(net.minecraft.server.MinecraftServer server) {
		DoublejumpSyncPayload payload = new DoublejumpSyncPayload(config.enabled);
		server.getPlayerList().getPlayers().forEach(p ->
				ServerPlayNetworking.send(p, payload));
	}

	// ── Команды ──────────────────────────────────────────────────────────────

	private void registerCommands() {
		// Each subcommand needs gamemaster permission, changes the shared config in place and
		// saves it at once, so the file stays in step with memory.
		CommandRegistrationCallback.EVENT.register((dispatcher, registries, environment) ->
				dispatcher.register(
						Commands.literal("doublejumpenchant")
								.requires(src -> src.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))

								.then(Commands.literal("enable").executes(ctx -> {
									// The save happens before the broadcast, so clients are told a
									// state that is already on disk.
									config.enabled = true; config.save();
									broadcastSync(ctx.getSource().getServer());
									ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Enabled."), true);
									return 1;
								}))

								.then(Commands.literal("disable").executes(ctx -> {
									config.enabled = false; config.save();
									broadcastSync(ctx.getSource().getServer());
									ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Disabled."), true);
									return 1;
								}))

								.then(Commands.literal("cooldown")
										.then(Commands.argument("seconds", IntegerArgumentType.integer(1, 300))
												.executes(ctx -> {
													// Brigadier rejects values outside 1–300, and
													// cooldowns already running keep their old end time.
													int secs = IntegerArgumentType.getInteger(ctx, "seconds");
													config.cooldownSeconds = secs; config.save();
													ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Cooldown set to " + secs + "s."), true);
													return 1;
												})))

								.then(Commands.literal("hunger")
										.then(Commands.argument("bars", IntegerArgumentType.integer(0, 10))
												.executes(ctx -> {
													// A value of 0 makes the food cost 0, so the food
													// check in handleDoubleJump always passes.
													int bars = IntegerArgumentType.getInteger(ctx, "bars");
													config.hungerBars = bars; config.save();
													ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Hunger cost set to " + bars + " bar(s)."), true);
													return 1;
												})))

								.then(Commands.literal("nether")
										.then(Commands.literal("allow").executes(ctx -> {
											config.allowInNether = true; config.save();
											ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Double jump allowed in the Nether."), true);
											return 1;
										}))
										.then(Commands.literal("deny").executes(ctx -> {
											config.allowInNether = false; config.save();
											ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Double jump disabled in the Nether."), true);
											return 1;
										})))

								.then(Commands.literal("launch")
										.then(Commands.literal("horizontal")
												.then(Commands.argument("value", DoubleArgumentType.doubleArg(0.1, 3.0))
														.executes(ctx -> {
															// Limited to 0.1–3.0 and later multiplied by the
															// enchantment-level multiplier, so the final speed
															// can exceed 3.0.
															double val = DoubleArgumentType.getDouble(ctx, "value");
															config.launchHorizontal = val; config.save();
															ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Horizontal launch set to " + val + "."), true);
															return 1;
														})))
										.then(Commands.literal("vertical")
												.then(Commands.argument("value", DoubleArgumentType.doubleArg(0.1, 3.0))
														.executes(ctx -> {
															double val = DoubleArgumentType.getDouble(ctx, "value");
															config.launchVertical = val; config.save();
															ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Vertical launch set to " + val + "."), true);
															return 1;
														}))))

								.then(Commands.literal("grant")
										.then(Commands.argument("player", EntityArgument.player())
												.executes(ctx -> {
													ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
													// Granting only removes the revoke entry; the player
													// still needs enchanted boots to jump.
													config.revokedPlayers.remove(target.getUUID().toString());
													config.save();
													ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Granted double jump to " + target.getName().getString() + "."), true);
													return 1;
												})))

								.then(Commands.literal("revoke")
										.then(Commands.argument("player", EntityArgument.player())
												.executes(ctx -> {
													ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
													// Revocations are stored as UUID strings, so they
													// survive name changes and persist through the
													// config file.
													config.revokedPlayers.add(target.getUUID().toString());
													config.save();
													ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Revoked double jump from " + target.getName().getString() + "."), true);
													return 1;
												})))

								.then(Commands.literal("status").executes(ctx -> {
									// Passing false keeps the status report to the caller instead
									// of also sending it to other operators.
									ctx.getSource().sendSuccess(() -> Component.literal(
											"[DoubleJumpEnchant] Status\n" +
													"  Enabled:    " + (config.enabled ? "yes" : "no") + "\n" +
													"  Nether:     " + (config.allowInNether ? "allowed" : "denied") + "\n" +
													"  Cooldown:   " + config.cooldownSeconds + "s\n" +
													"  Hunger:     " + config.hungerBars + " bar(s)\n" +
													"  Horizontal: " + config.launchHorizontal + "\n" +
													"  Vertical:   " + config.launchVertical + "\n" +
													"  Revoked:    " + config.revokedPlayers.size() + " player(s)"
									), false);
									return 1;
								}))

								.then(Commands.literal("reload").executes(ctx -> {
									// Reloading discards the current object, but every command
									// saves before returning, so nothing set by command is lost.
									config = DoublejumpEnchantConfig.load();
									broadcastSync(ctx.getSource().getServer());
									ctx.getSource().sendSuccess(() -> Component.literal("[DoubleJumpEnchant] Config reloaded."), true);
									return 1;
								}))
				)
		);
	}

	// ── Двойной прыжок ────────────────────────────────────────────────────────

	public static void handleDoubleJump(ServerPlayer player) {
		// Each failed guard returns without touching the cooldown, food or countdown state, so a
		// refused jump costs nothing.
		if (!config.enabled) return;
		if (!config.allowInNether && player.level().dimension().equals(Level.NETHER)) return;
		if (config.revokedPlayers.contains(player.getUUID().toString())) return;

		long now = System.currentTimeMillis();
		UUID uuid = player.getUUID();
		// The cooldown is checked before the boot lookup and the food check, so spam during a
		// cooldown does no registry work.
		if (now < cooldowns.getOrDefault(uuid, 0L)) return;

		int enchLevel = getDoubleJumpLevel(player);
		if (enchLevel == 0) return;

		// The config counts bars and food points are doubled: 3 bars cost 6 points, and a player
		// with 5 points is refused.
		int foodCost = config.hungerBars * 2;
		int foodLevel = player.getFoodData().getFoodLevel();
		if (foodLevel < foodCost) return;

		// Усиление по уровню чар: +22.5% горизонталь, +10% вертикаль за каждый уровень
		double hMult = 1.0 + (enchLevel - 1) * 0.225;
		// Enchantment level 3 gives hMult = 1 + 2×0.225 = 1.45 and vMult = 1 + 2×0.10 = 1.2; level
		// 1 leaves both at 1.0.
		double vMult = 1.0 + (enchLevel - 1) * 0.10;

		// Yaw is converted from degrees to radians; yaw 0 gives dx = 0 and dz = +horizontal
		// (toward +Z), and yaw 90 gives dx = −horizontal and dz ≈ 0 (toward −X).
		float yawRad = player.getYRot() * (float) (Math.PI / 180.0);
		double dx = -Mth.sin(yawRad) * config.launchHorizontal * hMult;
		double dz =  Mth.cos(yawRad) * config.launchHorizontal * hMult;
		Vec3 velocity = new Vec3(dx, config.launchVertical * vMult, dz);

		// setDeltaMovement задаёт скорость на сервере, пакет передаёт её клиенту
		player.setDeltaMovement(velocity);
		// Without this packet the client keeps its own motion and would not feel the server-side
		// launch.
		player.connection.send(new ClientboundSetEntityMotionPacket(player));

		// Uses the food level read before the launch, so the cost is taken exactly once per jump.
		player.getFoodData().setFoodLevel(foodLevel - foodCost);
		// The multiplication is done in long: 5 seconds sets the end to now + 5000 ms.
		cooldowns.put(uuid, now + (long) config.cooldownSeconds * 1000L);
		// A new cooldown shows its first second too.
		lastBarSecond.remove(uuid);

		// Частицы на сервере (видны всем рядом, не только клиенту)
		player.level().sendParticles(
				ParticleTypes.CLOUD,
				player.getX(), player.getY() + 0.5, player.getZ(),
				20,   // count
				0.3, 0.1, 0.3,  // spread X/Y/Z
				0.05  // speed
		);

		// Звук слышат все рядом, включая самого игрока
		player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
				bootSound(player), SoundSource.PLAYERS, 0.6f, 1.3f);
	}

	/**
	 * Only the feet slot counts, and the result is 0 if the boots are empty or the registry has no
	 * entry under DOUBLE_JUMP_KEY.
	 */
	private static int getDoubleJumpLevel(ServerPlayer player) {
		ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
		if (boots.isEmpty()) return 0;
		Optional<Holder.Reference<Enchantment>> enchHolder = player.level()
				.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(DOUBLE_JUMP_KEY);
		if (enchHolder.isEmpty()) return 0;
		return EnchantmentHelper.getItemEnchantmentLevel(enchHolder.get(), boots);
	}

	// Возвращает звук по типу сапог
	private static Holder<SoundEvent> bootSound(ServerPlayer player) {
		// Compares item identity against the six standard boots; any other boots fall back to the
		// sweep sound, wrapped in Holder.direct to match the return type.
		net.minecraft.world.item.Item item = player.getItemBySlot(EquipmentSlot.FEET).getItem();
		if (item == Items.LEATHER_BOOTS)   return SoundEvents.ARMOR_EQUIP_LEATHER;
		if (item == Items.CHAINMAIL_BOOTS) return SoundEvents.ARMOR_EQUIP_CHAIN;
		if (item == Items.IRON_BOOTS)      return SoundEvents.ARMOR_EQUIP_IRON;
		if (item == Items.GOLDEN_BOOTS)    return SoundEvents.ARMOR_EQUIP_GOLD;
		if (item == Items.DIAMOND_BOOTS)   return SoundEvents.ARMOR_EQUIP_DIAMOND;
		if (item == Items.NETHERITE_BOOTS) return SoundEvents.ARMOR_EQUIP_NETHERITE;
		return Holder.direct(SoundEvents.PLAYER_ATTACK_SWEEP);
	}
}
