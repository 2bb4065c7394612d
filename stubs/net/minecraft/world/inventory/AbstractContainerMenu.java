// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.world.inventory;

import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = new NonNullList<>();
	private ItemStack carried = ItemStack.f_41583_;

	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	public ItemStack m_142621_() {
		return carried;
	}

	public void m_142503_(ItemStack stack) {
		carried = stack;
	}

	public boolean m_5622_(Slot slot) {
		return true;
	}

	public boolean m_5882_(ItemStack stack, Slot slot) {
		return true;
	}

	/**
	 * Compares items only, not their tags as Minecraft does.
	 */
	public static boolean m_38899_(Slot slot, ItemStack stack, boolean sizeMatters) {
		if (slot == null || !slot.m_6657_()) {
			return true;
		}
		ItemStack held = slot.m_7993_();
		return held.m_41720_() == stack.m_41720_() && held.m_41613_() + (sizeMatters ? 0 : stack.m_41613_()) <= stack.m_41741_();
	}

	public static int m_278794_(Set<Slot> slots, int type, ItemStack stack) {
		if (type == 0) {
			return stack.m_41613_() / slots.size();
		}
		return type == 1 ? 1 : stack.m_41741_();
	}

	public static int m_38930_(int header, int type) {
		return header & 3 | (type & 3) << 2;
	}
}
