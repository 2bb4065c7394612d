// Stand-in for net.minecraft.client.gui.components.events.GuiEventListener of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
	default boolean m_6375_(double mouseX, double mouseY, int button) {
		return false;
	}

	default boolean m_6348_(double mouseX, double mouseY, int button) {
		return false;
	}

	default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return false;
	}

	default boolean m_5953_(double mouseX, double mouseY) {
		return false;
	}
}
