// Stand-in for net.minecraft.util.Mth of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.util;

public class Mth {
	public static int m_14167_(float value) {
		return (int) Math.ceil(value);
	}

	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}
}
