// Stand-in.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
	public String toString() { return String.format("(%.3f, %.3f, %.3f)", x, y, z); }
}
