// Stand-in for net.minecraft.client.Options of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
	public KeyMapping f_92097_ = new KeyMapping("key.pickItem", InputConstants.Type.MOUSE, 2, "key.categories.gameplay");
	public KeyMapping f_92093_ = new KeyMapping("key.swapOffhand", InputConstants.Type.KEYSYM, 70, "key.categories.inventory");
	public KeyMapping[] f_92056_ = new KeyMapping[9];
	private final OptionInstance<Boolean> touchscreen = new OptionInstance<>(false);

	public Options() {
		for (int i = 0; i < 9; ++i) {
			f_92056_[i] = new KeyMapping("key.hotbar." + (i + 1), InputConstants.Type.KEYSYM, 49 + i, "key.categories.inventory");
		}
	}

	public OptionInstance<Boolean> m_231828_() {
		return touchscreen;
	}
}
