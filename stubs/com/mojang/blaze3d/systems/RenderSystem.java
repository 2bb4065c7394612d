// Stand-in for com.mojang.blaze3d.systems.RenderSystem of Minecraft 1.20.1 / Forge 47; not the real game.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;

public class RenderSystem {
	private static final PoseStack modelViewStack = new PoseStack();

	/**
	 * These do nothing here, unlike the game, which changes GL state.
	 */
	public static void disableDepthTest() {
	}

	public static void enableDepthTest() {
	}

	public static void applyModelViewMatrix() {
	}

	public static PoseStack getModelViewStack() {
		return modelViewStack;
	}
}
