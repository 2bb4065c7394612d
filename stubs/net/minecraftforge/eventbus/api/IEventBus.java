// Stand-in for net.minecraftforge.eventbus.api.IEventBus of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	boolean post(Event event);
}
