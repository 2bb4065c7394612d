// Stand-in for net.minecraft.ChatFormatting of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft;

public enum ChatFormatting {
	YELLOW;

	@Override
	public String toString() {
		return "\u00a7e";
	}
}
