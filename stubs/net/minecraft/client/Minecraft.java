// Stand-in for net.minecraft.client.Minecraft of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client;

import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class Minecraft {
	public Options f_91066_ = new Options();
	public LocalPlayer f_91074_;
	public Font f_91062_ = new Font();

	/**
	 * Any name gives a new blank sprite, not an atlas lookup.
	 */
	public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
		return name -> new TextureAtlasSprite();
	}
}
