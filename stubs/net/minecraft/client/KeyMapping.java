// Stand-in for net.minecraft.client.KeyMapping of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private InputConstants.Key key;

	public KeyMapping(String name, InputConstants.Type type, int code, String category) {
		key = type.m_84895_(code);
	}

	/**
	 * Checks the key alone, without Forge's conflict context or modifier.
	 */
	public boolean isActiveAndMatches(InputConstants.Key keyCode) {
		return keyCode == key;
	}

	public boolean m_90830_(int button) {
		return key.m_84868_() == InputConstants.Type.MOUSE && key.m_84873_() == button;
	}

	public void m_90848_(InputConstants.Key key) {
		this.key = key;
	}
}
