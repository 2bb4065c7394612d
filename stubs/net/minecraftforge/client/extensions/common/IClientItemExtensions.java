// Stand-in for net.minecraftforge.client.extensions.common.IClientItemExtensions of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.gui.Font;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};

	/**
	 * Always DEFAULT here; Forge returns the item's registered extensions.
	 */
	static IClientItemExtensions of(ItemStack stack) {
		return DEFAULT;
	}

	default Font getFont(ItemStack stack, FontContext context) {
		return null;
	}

	enum FontContext {
		ITEM_COUNT, TOOLTIP
	}
}
