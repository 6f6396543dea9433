// Stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.Enchantment;

public interface Registries {
	ResourceKey<Enchantment> ENCHANTMENT = new ResourceKey<>(new Identifier("minecraft", "enchantment"));
}
