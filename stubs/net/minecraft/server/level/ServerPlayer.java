// Stand-in.
package net.minecraft.server.level;

import net.fabricmc.loader.Launcher;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.world.item.ItemStack;
import java.util.UUID;

public class ServerPlayer {
	final String name;
	// Its own connection, food data and client.
	public final ServerPlayer connection = this, player = this, options = this, keyJump = this;
	public ServerLevel level = new ServerLevel("overworld");
	public ItemStack feet = ItemStack.EMPTY;
	public Object deltaMovement;
	public double x, y = 64, z;
	public float yRot;
	public int foodLevel = 20;
	public boolean down, onGround = true;

	public ServerPlayer(String name) { this.name = name; }
	public UUID getUUID() { return UUID.nameUUIDFromBytes(name.getBytes()); }
	public Component getName() { return Component.literal(name); }
	public ServerLevel level() { return level; }
	/**
	 * Ignores the slot and returns the boots.
	 */
	public ItemStack getItemBySlot(Object slot) { return feet; }
	public float getYRot() { return yRot; }
	public boolean onGround() { return onGround; }
	public boolean isDown() { return down; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setDeltaMovement(Object deltaMovement) { this.deltaMovement = deltaMovement; }
	public void send(ClientboundSetEntityMotionPacket packet) { Launcher.print(name, "motion " + packet.player().deltaMovement); }
	public void sendSystemMessage(Component message, boolean overlay) { Launcher.print(name, (overlay ? "actionbar " : "chat ") + message.getString()); }
	public ServerPlayer getFoodData() { return this; }
	public int getFoodLevel() { return foodLevel; }

	public void setFoodLevel(int foodLevel) {
		// Prints the change, which Minecraft does not.
		Launcher.print(name, "food " + this.foodLevel + " -> " + foodLevel);
		this.foodLevel = foodLevel;
	}
}
