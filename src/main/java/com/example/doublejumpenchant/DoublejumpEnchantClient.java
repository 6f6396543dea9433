package com.example.doublejumpenchant;

import com.example.doublejumpenchant.network.DoubleJumpPayload;
import com.example.doublejumpenchant.network.DoublejumpSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class DoublejumpEnchantClient implements ClientModInitializer {

	// Off until the server's sync payload says otherwise.
	private static boolean enabled = false;
	private static boolean jumpWasDown = false;

	@Override
	public void onInitializeClient() {
		ClientPlayNetworking.registerGlobalReceiver(DoublejumpSyncPayload.TYPE, (payload, context) ->
				enabled = payload.enabled());

		// Only the press in mid-air is sent, once, and the server checks everything else.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (client.player == null) return;
			boolean down = client.options.keyJump.isDown();
			if (down && !jumpWasDown && enabled && !client.player.onGround())
				ClientPlayNetworking.send(new DoubleJumpPayload());
			jumpWasDown = down;
		});
	}
}
