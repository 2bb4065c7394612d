// Stand-in for net.minecraft.client.player.LocalPlayer of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
}
