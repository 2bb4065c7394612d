// Stand-in for net.minecraftforge.common.MinecraftForge of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	// No listener is registered here: each event reaches nobody.
	public static final IEventBus EVENT_BUS = event -> false;
}
