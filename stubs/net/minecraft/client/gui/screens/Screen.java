// Stand-in for net.minecraft.client.gui.screens.Screen of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * Mouse events keep the false defaults, so no child gets them, unlike Minecraft, whose Screen
 * offers each click to its children.
 */
public class Screen implements GuiEventListener, Renderable {
	// Stands in for the keyboard: whether a shift key is held.
	public static boolean shiftDown;
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_;
	public int f_96544_;
	protected final List<Renderable> f_169369_ = new ArrayList<>();
	private final List<GuiEventListener> children = new ArrayList<>();
	private GuiEventListener focused;
	private boolean dragging;

	protected Screen(Component title) {
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96547_ = minecraft.f_91062_;
		f_96543_ = width;
		f_96544_ = height;
		children.clear();
		f_169369_.clear();
		m_7856_();
	}

	protected void m_7856_() {
	}

	/**
	 * Draws nothing; Minecraft's draws each renderable.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	public List<? extends GuiEventListener> m_6702_() {
		return children;
	}

	public Optional<GuiEventListener> m_94729_(double mouseX, double mouseY) {
		return children.stream().filter(child -> child.m_5953_(mouseX, mouseY)).findFirst();
	}

	protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
		children.add(widget);
		f_169369_.add(widget);
		return widget;
	}

	public void m_7522_(GuiEventListener listener) {
		focused = listener;
	}

	public void m_7897_(boolean dragging) {
		this.dragging = dragging;
	}

	public void m_7379_() {
	}

	public static boolean m_96638_() {
		return shiftDown;
	}
}
