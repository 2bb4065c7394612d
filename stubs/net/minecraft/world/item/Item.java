// Stand-in for net.minecraft.world.item.Item of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.world.item;

public class Item {
	public int m_41459_() {
		// Always 64 here; the game reads it from the item's properties.
		return 64;
	}
}
