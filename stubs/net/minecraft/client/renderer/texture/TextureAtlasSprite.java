// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
