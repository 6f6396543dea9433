/*
 * Client half of the double jump: the sync receiver sets enabled, and an end-of-tick listener
 * compares the jump key with the previous tick to spot new presses and report them to the server.
 */
package com.example.doublejumpenchant;

import com.example.doublejumpenchant.network.DoubleJumpPayload;
import com.example.doublejumpenchant.network.DoublejumpSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class DoublejumpEnchantClient implements ClientModInitializer {

	// Off until the server syncs it. Each press in mid-air sends one payload.
	private static boolean enabled, jumpWasDown;

	@Override
	public void onInitializeClient() {
		ClientPlayNetworking.registerGlobalReceiver(DoublejumpSyncPayload.TYPE, (payload, context) -> enabled = payload.enabled());

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			boolean down = client.options.keyJump.isDown();
			if (down && !jumpWasDown && enabled && !client.player.onGround()) ClientPlayNetworking.send(new DoubleJumpPayload());
			// Stored every tick, whether or not a payload went out, so holding the key sends once
			// and the next send needs a release first.
			jumpWasDown = down;
		});
	}
}
