/*
 * Opens a 427x240 large-texture screen over a five-slot menu before each test, then renders it or
 * presses, drags and releases the mouse at slot centres. The screen records each slot click as
 * "slotId button type" in place of the game. Render tests compare matrices captured during the
 * background and label steps. JUnit builds a new instance per test, so menu, screen and Minecraft
 * start fresh.
 */
package com.renmelia.akutolib.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GuiContainerLargeTextureTest {
	static final Item ITEM = new Item();

	// Slots 0 to 3 are in one container (0 and 3 full, 1 right below 0), slot 4 is in another.
	static class Menu extends AbstractContainerMenu {
		Menu() {
			SimpleContainer chest = new SimpleContainer(4);
			SimpleContainer other = new SimpleContainer(1);
			chest.m_6836_(0, new ItemStack(ITEM, 10));
			chest.m_6836_(3, new ItemStack(ITEM, 5));
			other.m_6836_(0, new ItemStack(ITEM, 5));
			// At 0.5 scale with the GUI at 85,-8, slot 0's centre (108,108) is screen point
			// 139,46, the point the hover test uses.
			m_38897_(new Slot(chest, 0, 100, 100));
			m_38897_(new Slot(chest, 1, 100, 118));
			m_38897_(new Slot(chest, 2, 136, 100));
			m_38897_(new Slot(chest, 3, 136, 118));
			m_38897_(new Slot(other, 0, 172, 100));
		}
	}

	// A 512x512 texture drawn at 0.5, as a mod using the library writes it.
	static class TestScreen extends GuiContainerLargeTexture<Menu> {
		final List<String> clicks = new ArrayList<>();
		Matrix4f backgroundModelView;
		Matrix4f labelPose;

		TestScreen(Menu menu) {
			super(menu, new Inventory(), Component.m_237113_("test"), 512, 512, 512, 0.5F);
		}

		@Override
		protected void m_7286_(GuiGraphics guig, float partialTicks, int mouseX, int mouseY) {
			// Copied because the stack's matrix is scaled back after drawing, and the test
			// compares it only afterwards.
			backgroundModelView = new Matrix4f(RenderSystem.getModelViewStack().m_85850_().m_252922_());
			guig.m_280163_(new ResourceLocation("test", "gui.png"), drawGuiLeft, drawGuiTop, 0, 0, realXSize, realYSize, textureSize, textureSize);
		}

		@Override
		protected void m_280003_(GuiGraphics guig, int mouseX, int mouseY) {
			labelPose = new Matrix4f(guig.m_280168_().m_85850_().m_252922_());
		}

		void addWidget(Widget widget) {
			m_142416_(widget);
		}

		Slot hoveredSlot() {
			return f_97734_;
		}

		@Override
		protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType type) {
			// Records only, with no super call, so no click changes slot contents or the carried
			// stack.
			clicks.add(slotId + " " + mouseButton + " " + type);
		}
	}

	// A widget over the whole screen that takes every click.
	static class Widget implements GuiEventListener, Renderable {
		int clicks;

		@Override
		public boolean m_6375_(double mouseX, double mouseY, int button) {
			// Counts the press and answers true, so the screen takes the click as handled.
			return ++clicks > 0;
		}

		@Override
		public void m_88315_(GuiGraphics guig, int mouseX, int mouseY, float partialTicks) {
		}
	}

	Menu menu = new Menu();
	TestScreen screen = new TestScreen(menu);
	Minecraft minecraft = new Minecraft();

	@BeforeEach
	void open() {
		screen.m_6575_(minecraft, 427, 240);
		Screen.shiftDown = false;
	}

	private void press(int slot, int button) {
		screen.m_6375_(x(slot), y(slot), button);
	}

	private void drag(int slot, int button) {
		screen.m_7979_(x(slot), y(slot), button, 0, 0);
	}

	private void release(int slot, int button) {
		screen.m_6348_(x(slot), y(slot), button);
	}

	private void click(int slot, int button) {
		press(slot, button);
		release(slot, button);
	}

	// The screen point over the middle of a slot.
	private double x(int slot) {
		// A double, not rounded: slot 0 gives 85 + 108 * 0.5 = 139.
		return screen.getGuiLeft() + (menu.f_38839_.get(slot).f_40220_ + 8) * 0.5;
	}

	private double y(int slot) {
		return screen.getGuiTop() + (menu.f_38839_.get(slot).f_40221_ + 8) * 0.5;
	}

	private Slot hoveredAt(int mouseX, int mouseY) {
		screen.m_88315_(new GuiGraphics(), mouseX, mouseY, 0.0F);
		return screen.hoveredSlot();
	}

	private static Matrix4f modelView() {
		return RenderSystem.getModelViewStack().m_85850_().m_252922_();
	}

	@Test
	void rendersTheBackgroundScaledAndRestoresTheMatrices() {
		GuiGraphics guig = new GuiGraphics();
		Matrix4f modelViewBefore = new Matrix4f(modelView());
		Matrix4f poseBefore = new Matrix4f(guig.m_280168_().m_85850_().m_252922_());
		menu.m_142503_(new ItemStack(ITEM, 5));
		screen.m_88315_(guig, 140, 50, 0.5F);
		// The background saw the model-view scaled by 0.5, and the render put both it and the pose
		// back.
		assertEquals(new Matrix4f(modelViewBefore).scale(0.5F), screen.backgroundModelView);
		assertEquals(modelViewBefore, modelView());
		assertEquals(poseBefore, guig.m_280168_().m_85850_().m_252922_());
	}

	@Test
	void centresTheScaledGuiAndDrawsSlotsAtItWithoutDepthShift() {
		// 85 and -8 fit a 256-pixel GUI (512 at 0.5) centred on 427x240 with the half pixel
		// dropped; the texture origin is twice that, 170 and -16, because it is drawn in
		// half-scaled space.
		assertEquals(85, screen.getGuiLeft());
		assertEquals(-8, screen.getGuiTop());
		assertEquals(170, screen.drawGuiLeft);
		assertEquals(-16, screen.drawGuiTop);
		screen.m_88315_(new GuiGraphics(), 0, 0, 0.5F);
		assertEquals(new Matrix4f().translate(85, -8, 0), screen.labelPose);
	}

	@Test
	void hoversTheSlotUnderTheScaledMouseAndTellsClicksOutside() {
		assertEquals(menu.f_38839_.get(0), hoveredAt(139, 46));
		// Slot 0's bottom edge and slot 1's top edge are the same row, y = 51.
		assertEquals(menu.f_38839_.get(0), hoveredAt(139, 50));
		assertEquals(menu.f_38839_.get(1), hoveredAt(139, 51));
		// 85 + 256 = 341 is the first column past the GUI, so only the second press reports -999
		// THROW.
		screen.m_6375_(340, 100, 0);
		screen.m_6375_(341, 100, 0);
		assertEquals(List.of("-999 0 THROW"), screen.clicks);
	}

	@Test
	void handsSlotClicksToTheHost() {
		click(0, 0);
		Screen.shiftDown = true;
		click(2, 0);
		Screen.shiftDown = false;
		screen.m_6375_(400, 100, 0);
		// Button 2 matches the pick-item binding (mouse 2), so it gives CLONE.
		click(0, 2);
		// Hotbar key 1 now sits on mouse 3 and offhand swap on mouse 4; the render over slot 3
		// sets the hovered slot, and those buttons then give SWAP with 0 and 40.
		minecraft.f_91066_.f_92056_[0].m_90848_(InputConstants.Type.MOUSE.m_84895_(3));
		minecraft.f_91066_.f_92093_.m_90848_(InputConstants.Type.MOUSE.m_84895_(4));
		hoveredAt((int) x(3), (int) y(3));
		click(3, 3);
		click(3, 4);
		assertEquals(List.of("0 0 PICKUP", "2 0 QUICK_MOVE", "-999 0 THROW", "0 2 CLONE", "3 0 SWAP", "3 40 SWAP"), screen.clicks);
		// Once a widget takes the press, no slot click is recorded and the count stays at 6.
		Widget widget = new Widget();
		screen.addWidget(widget);
		click(0, 0);
		assertEquals(1, widget.clicks);
		assertEquals(6, screen.clicks.size());
	}

	@Test
	void putsDownAndSpreadsTheCarriedStack() {
		menu.m_142503_(new ItemStack(ITEM, 8));
		click(1, 0);
		assertEquals(List.of("1 0 PICKUP"), screen.clicks);
		press(2, 0);
		drag(2, 0);
		drag(1, 0);
		release(1, 0);
		// The buttons fit m_38930_'s masks with type 0: start 0, each slot 1, end 2; for a slot, 1
		// & 3 | (0 & 3) << 2 = 1.
		assertEquals(List.of("-999 0 QUICK_CRAFT", "-999 2 QUICK_CRAFT"), List.of(screen.clicks.get(1), screen.clicks.get(4)));
		assertEquals(Set.of("1 1 QUICK_CRAFT", "2 1 QUICK_CRAFT"), Set.copyOf(screen.clicks.subList(2, 4)));
		// Another button's release cancels the spread, and the first button's release then does nothing.
		press(1, 0);
		drag(1, 0);
		drag(2, 0);
		press(2, 1);
		release(2, 1);
		release(2, 0);
		assertEquals(5, screen.clicks.size());
	}

	@Test
	void gathersOrQuickMovesOnADoubleClick() {
		// The game picks the stack up, so that the next click on the slot is a double click.
		press(0, 0);
		menu.m_142503_(new ItemStack(ITEM, 10));
		release(0, 0);
		click(0, 0);
		assertEquals(List.of("0 0 PICKUP", "0 0 PICKUP_ALL"), screen.clicks);
		screen.clicks.clear();
		menu.m_142503_(ItemStack.f_41583_);
		Screen.shiftDown = true;
		// The first shift-click gives one QUICK_MOVE and the second gives three: slot 0, then the
		// filled slots 0 and 3 of its container.
		click(0, 0);
		click(0, 0);
		// Slot 4 holds the same item in another container.
		assertEquals(List.of("0 0 QUICK_MOVE", "0 0 QUICK_MOVE", "0 0 QUICK_MOVE", "3 0 QUICK_MOVE"), screen.clicks);
	}

	@Test
	void dragsAndDropsByTouch() throws InterruptedException {
		minecraft.f_91066_.m_231828_().m_231514_(true);
		press(0, 0);
		drag(1, 0);
		release(1, 0);
		assertEquals(List.of("0 0 PICKUP", "1 0 PICKUP"), screen.clicks);
		screen.clicks.clear();
		press(0, 0);
		drag(1, 0);
		drag(1, 0);
		// After 520 ms held over slot 1, the next drag reports a right-button PICKUP there and
		// then a PICKUP back on slot 0.
		Thread.sleep(520);
		drag(1, 0);
		assertEquals(List.of("0 0 PICKUP", "1 1 PICKUP", "0 0 PICKUP"), screen.clicks);
	}
}
