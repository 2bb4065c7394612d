// Stand-in for net.minecraft.world.Container of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	ItemStack m_8020_(int slot);

	void m_6836_(int slot, ItemStack stack);
}
