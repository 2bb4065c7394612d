/*
 * Checks that the first modId in META-INF/mods.toml equals AkutoLib's @Mod id before it constructs
 * the mod. It then opens a large-texture screen over a four-slot menu at the size given in the
 * arguments. It prints the layout and sends a hover, a click, a shift-click, a click outside and a
 * two-slot drag-spread. The screen prints each slot click before passing it on to its superclass.
 */
package com.renmelia.akutolib.example;

import com.renmelia.akutolib.AkutoLib;
import com.renmelia.akutolib.gui.GuiContainerLargeTexture;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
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
import net.minecraftforge.fml.common.Mod;

/**
 * Does the host's part on the stand-in game of stubs/: loads the mod as Forge does, opens a screen
 * that a mod using the library would define, and prints what the screen hands to the host.
 */
public class LargeTextureExample {
	private static final ResourceLocation TEXTURE = new ResourceLocation("akutolibexample", "textures/gui/large.png");

	/**
	 * Slots sit at menu x 40, 76, 112 and 148, y 40; slots 0 and 1 hold 32 and 16 items, and 2 and
	 * 3 stay empty for the spread.
	 */
	static class Menu extends AbstractContainerMenu {
		final Item item = new Item();

		Menu() {
			SimpleContainer chest = new SimpleContainer(4);
			chest.m_6836_(0, new ItemStack(item, 32));
			chest.m_6836_(1, new ItemStack(item, 16));
			for (int i = 0; i < 4; ++i) {
				m_38897_(new Slot(chest, i, 40 + i * 36, 40));
			}
		}
	}

	// A 512x512 texture drawn at 0.5.
	static class LargeScreen extends GuiContainerLargeTexture<Menu> {
		LargeScreen(Menu menu) {
			super(menu, new Inventory(), Component.m_237113_("Large"), 512, 512, 512, 0.5F);
		}

		@Override
		protected void m_7286_(GuiGraphics guig, float partialTicks, int mouseX, int mouseY) {
			// The test sees the model-view scaled by 0.5 while this runs, so at the default size
			// the texture origin 170,-16 lands at 85,-8 on screen.
			guig.m_280163_(TEXTURE, drawGuiLeft, drawGuiTop, 0, 0, realXSize, realYSize, textureSize, textureSize);
		}

		@Override
		protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType type) {
			System.out.println("  click: slot " + slotId + ", button " + mouseButton + ", " + type);
			super.m_6597_(slot, slotId, mouseButton, type);
		}

		void printLayout() {
			System.out.println("image " + f_97726_ + "x" + f_97727_ + ", GUI at " + f_97735_ + "," + f_97736_ + ", texture drawn at " + drawGuiLeft + "," + drawGuiTop);
		}

		// The screen point over the middle of a slot.
		int x(int slot) {
			// +8 is the centre of a 16-pixel slot; at scale 0.5 and GUI left 85, slot 0 at x 40
			// gives 85 + round(48 * 0.5) = 109.
			return f_97735_ + Math.round((f_97732_.f_38839_.get(slot).f_40220_ + 8) * scale);
		}

		int y(int slot) {
			return f_97736_ + Math.round((f_97732_.f_38839_.get(slot).f_40221_ + 8) * scale);
		}

		void hover(int slot) {
			// The hovered slot is set during a render, so a render at the point is what sets
			// f_97734_.
			m_88315_(new GuiGraphics(), x(slot), y(slot), 0.0F);
			System.out.println("hovered slot " + f_97734_.f_40219_);
		}

		void click(String what, int slot) {
			System.out.println(what);
			m_6375_(x(slot), y(slot), 0);
			m_6348_(x(slot), y(slot), 0);
		}
	}

	public static void main(String[] args) throws IOException {
		String toml;
		try (InputStream in = AkutoLib.class.getResourceAsStream("/META-INF/mods.toml")) {
			toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]*)\"").matcher(toml);
		if (!modId.find() || !modId.group(1).equals(AkutoLib.class.getAnnotation(Mod.class).value())) {
			throw new IllegalStateException("META-INF/mods.toml does not name AkutoLib's mod id");
		}
		new AkutoLib();
		System.out.println("loaded " + modId.group(1));

		Menu menu = new Menu();
		LargeScreen screen = new LargeScreen(menu);
		// Defaults to 427x240, the test's size; this stores the size and runs the screen's setup,
		// so it must come before any layout or click.
		screen.m_6575_(new Minecraft(), args.length > 0 ? Integer.parseInt(args[0]) : 427, args.length > 1 ? Integer.parseInt(args[1]) : 240);
		screen.printLayout();
		screen.hover(1);
		screen.click("left click on slot 0", 0);
		// Screen.shiftDown is static, so it is cleared right after this click.
		Screen.shiftDown = true;
		screen.click("shift-click on slot 1", 1);
		Screen.shiftDown = false;
		System.out.println("click outside the GUI");
		// 0,0 is left of the GUI, which starts at x 85, and the test shows such a press reporting
		// slot -999 with type THROW.
		screen.m_6375_(0, 0, 0);
		screen.m_6348_(0, 0, 0);
		System.out.println("drag-spread of 8 carried items over slots 2 and 3");
		menu.m_142503_(new ItemStack(menu.item, 8));
		screen.m_6375_(screen.x(2), screen.y(2), 0);
		screen.m_7979_(screen.x(2), screen.y(2), 0, 0, 0);
		screen.m_7979_(screen.x(3), screen.y(3), 0, 0, 0);
		screen.m_6348_(screen.x(3), screen.y(3), 0);
	}
}
