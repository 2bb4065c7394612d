// Stand-in for net.minecraftforge.client.event.ContainerScreenEvent of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.eventbus.api.Event;

public class ContainerScreenEvent extends Event {
	public static class Render extends ContainerScreenEvent {
		/**
		 * This stub drops all four arguments, unlike Forge, which keeps them for the event's
		 * getters.
		 */
		public Render(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
		}

		public static class Background extends Render {
			public Background(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
				super(screen, guiGraphics, mouseX, mouseY);
			}
		}

		public static class Foreground extends Render {
			public Foreground(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
				super(screen, guiGraphics, mouseX, mouseY);
			}
		}
	}
}
