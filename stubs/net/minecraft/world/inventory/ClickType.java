// Stand-in for net.minecraft.world.inventory.ClickType of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.world.inventory;

public enum ClickType {
	PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
