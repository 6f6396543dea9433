// Stand-in.
package net.minecraft.world.item.enchantment;

public record Enchantment(@com.google.gson.annotations.SerializedName("max_level") int maxLevel) {}
