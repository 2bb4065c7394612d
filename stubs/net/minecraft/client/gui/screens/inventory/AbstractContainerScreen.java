// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.client.gui.screens.inventory;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/**
 * Lacks Minecraft's init, render and mouse handling, so the GUI position stays 0,0 and clicks do
 * nothing unless a subclass acts.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected int f_97735_;
	protected int f_97736_;
	protected Slot f_97734_;
	protected final T f_97732_;
	protected boolean f_97738_;
	protected final Set<Slot> f_97737_ = new HashSet<>();

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		f_97732_ = menu;
	}

	protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	public void m_238391_() {
	}

	protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType type) {
	}

	/**
	 * No one-pixel margin around the box, unlike Minecraft's.
	 */
	protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
		mouseX -= f_97735_;
		mouseY -= f_97736_;
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	protected boolean m_7467_(double mouseX, double mouseY, int guiLeft, int guiTop, int mouseButton) {
		return mouseX < guiLeft || mouseY < guiTop || mouseX >= guiLeft + f_97726_ || mouseY >= guiTop + f_97727_;
	}

	public int getGuiLeft() {
		return f_97735_;
	}

	public int getGuiTop() {
		return f_97736_;
	}

	public static void renderSlotHighlight(GuiGraphics guiGraphics, int x, int y, int z, int color) {
	}

	public int getSlotColor(int index) {
		return -2130706433;
	}
}
