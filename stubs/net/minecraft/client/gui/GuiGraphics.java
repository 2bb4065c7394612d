// Stand-in for net.minecraft.client.gui.GuiGraphics of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Holds the pose; nothing is drawn.
public class GuiGraphics {
	private final PoseStack pose = new PoseStack();

	public PoseStack m_280168_() {
		return pose;
	}

	public void m_280480_(ItemStack stack, int x, int y) {
	}

	public void m_280256_(ItemStack stack, int x, int y, int seed) {
	}

	public void m_280302_(Font font, ItemStack stack, int x, int y, String text) {
	}

	public void m_280159_(int x, int y, int z, int width, int height, TextureAtlasSprite sprite) {
	}

	public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}
}
