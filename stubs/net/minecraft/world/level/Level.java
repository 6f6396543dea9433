// Stand-in.
package net.minecraft.world.level;

import net.minecraft.resources.*;

public class Level {
	public static final ResourceKey<Level> NETHER = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "the_nether"));
}
