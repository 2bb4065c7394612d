// Stand-in for net.minecraftforge.api.distmarker.OnlyIn of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraftforge.api.distmarker;

/**
 * No retention is given, so unlike Forge's runtime annotation this one is not readable by
 * reflection.
 */
public @interface OnlyIn {
	Dist value();
}
