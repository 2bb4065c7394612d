package com.renmelia.akutolib.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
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
			backgroundModelView = new Matrix4f(RenderSystem.getModelViewStack().m_85850_().m_252922_());
			guig.m_280163_(new ResourceLocation("test", "gui.png"), drawGuiLeft, drawGuiTop, 0, 0, realXSize, realYSize, textureSize, textureSize);
		}

		@Override
		protected void m_280003_(GuiGraphics guig, int mouseX, int mouseY) {
			labelPose = new Matrix4f(guig.m_280168_().m_85850_().m_252922_());
		}

		Slot hoveredSlot() {
			return f_97734_;
		}

		@Override
		protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType type) {
			clicks.add(slotId + " " + mouseButton + " " + type);
		}
	}

	Menu menu = new Menu();
	TestScreen screen = new TestScreen(menu);
	Minecraft minecraft = new Minecraft();

	@BeforeEach
	void open() {
		screen.m_6575_(minecraft, 427, 240);
	}

	// The screen point over the middle of a slot.
	private double x(int slot) {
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
		assertEquals(new Matrix4f(modelViewBefore).scale(0.5F), screen.backgroundModelView);
		assertEquals(modelViewBefore, modelView());
		assertEquals(poseBefore, guig.m_280168_().m_85850_().m_252922_());
	}

	@Test
	void centresTheScaledGuiAndDrawsSlotsAtItWithoutDepthShift() {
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
		screen.m_6375_(340, 100, 0);
		screen.m_6375_(341, 100, 0);
		assertEquals(List.of("-999 0 THROW"), screen.clicks);
	}
}
