// Stand-in for net.minecraft.Util of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft;

public class Util {
	public static long m_137550_() {
		return System.nanoTime() / 1000000L;
	}
}
