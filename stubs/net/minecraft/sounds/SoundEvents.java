// Stand-in.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public interface SoundEvents {
	Holder<SoundEvent> ARMOR_EQUIP_LEATHER = armor("leather"), ARMOR_EQUIP_CHAIN = armor("chain"), ARMOR_EQUIP_IRON = armor("iron"),
			ARMOR_EQUIP_GOLD = armor("gold"), ARMOR_EQUIP_DIAMOND = armor("diamond"), ARMOR_EQUIP_NETHERITE = armor("netherite");
	SoundEvent PLAYER_ATTACK_SWEEP = new SoundEvent("entity.player.attack.sweep");

	private static Holder<SoundEvent> armor(String material) { return Holder.direct(new SoundEvent("item.armor.equip_" + material)); }
}
