// Stand-in for net.minecraft.world.entity.player.Player of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.world.entity.player;

public abstract class Player {
}
