// Stand-in for net.minecraft.client.gui.Font of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client.gui;

public class Font {
}
