// Stand-in.
package net.minecraft.world.item;

public interface Items {
	Item LEATHER_BOOTS = new Item(), CHAINMAIL_BOOTS = new Item(), IRON_BOOTS = new Item(), GOLDEN_BOOTS = new Item(), DIAMOND_BOOTS = new Item(), NETHERITE_BOOTS = new Item();
}
