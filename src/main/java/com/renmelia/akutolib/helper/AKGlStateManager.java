package com.renmelia.akutolib.helper;

import com.mojang.blaze3d.systems.RenderSystem;

/**
 * Keeps the fixed-function state calls that the large-texture GUI makes, on top of RenderSystem.
 */
public class AKGlStateManager {
	// The core-profile GL has no GL_RESCALE_NORMAL switch, so its on/off state is only kept here.
	private static boolean rescaleNormal;

	/**
	 * Scales the model-view matrix by the factor on all three axes, so all later GUI drawing is
	 * scaled; a scale by 1 / scale undoes it.
	 */
	public static void _scale(float scale) {
		// There is no push, so the scale stays on the current top matrix until it is undone.
		RenderSystem.getModelViewStack().m_85841_(scale, scale, scale);
		// Without this call, the changed matrix does not reach later draws.
		RenderSystem.applyModelViewMatrix();
	}

	public static void _enableRescaleNormal() {
		rescaleNormal = true;
	}

	public static void _disableRescaleNormal() {
		rescaleNormal = false;
	}
}
