// Stand-in.
package net.minecraft.world.level;

import net.minecraft.resources.*;

public class Level {
	public static final ResourceKey<Level> NETHER = new ResourceKey<>(new Identifier("minecraft", "the_nether"));
}
