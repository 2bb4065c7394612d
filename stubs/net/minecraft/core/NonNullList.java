// Stand-in for net.minecraft.core.NonNullList of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.core;

import java.util.ArrayList;

/**
 * Takes null, unlike the game's list, which rejects it.
 */
public class NonNullList<E> extends ArrayList<E> {
}
