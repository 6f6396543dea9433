// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import java.util.*;

public record ItemStack(Item getItem, Map<Holder<Enchantment>, Integer> enchantments) {
	public static final ItemStack EMPTY = new ItemStack(null);

	public ItemStack(Item item) { this(item, new HashMap<>()); }
	/**
	 * Checks only the item, as no count is kept.
	 */
	public boolean isEmpty() { return getItem == null; }
}
