// Stand-in for net.minecraft.world.inventory.Slot of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.world.inventory;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final int slot;
	public final Container f_40218_;
	public int f_40219_;
	public final int f_40220_;
	public final int f_40221_;

	public Slot(Container container, int slot, int x, int y) {
		f_40218_ = container;
		this.slot = slot;
		f_40220_ = x;
		f_40221_ = y;
	}

	public ItemStack m_7993_() {
		return f_40218_.m_8020_(slot);
	}

	public boolean m_6657_() {
		return !m_7993_().m_41619_();
	}

	public boolean m_6659_() {
		return true;
	}

	public boolean m_280329_() {
		return true;
	}

	public boolean m_5857_(ItemStack stack) {
		return true;
	}

	public boolean m_8010_(Player player) {
		return true;
	}

	/**
	 * Uses only the stack's limit; Minecraft also caps it by the container's.
	 */
	public int m_5866_(ItemStack stack) {
		return stack.m_41741_();
	}

	public Pair<ResourceLocation, ResourceLocation> m_7543_() {
		return null;
	}

	public boolean isSameInventory(Slot other) {
		return f_40218_ == other.f_40218_;
	}
}
