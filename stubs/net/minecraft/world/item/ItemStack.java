// Stand-in for net.minecraft.world.item.ItemStack of Minecraft 1.20.1 / Forge 47; not the real game.
package net.minecraft.world.item;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean m_41619_() {
		return item == null || count <= 0;
	}

	public int m_41613_() {
		return count;
	}

	public int m_41741_() {
		return item.m_41459_();
	}

	/**
	 * Null for the empty stack; Minecraft's gives air.
	 */
	public Item m_41720_() {
		return item;
	}

	public ItemStack m_41777_() {
		return m_255036_(count);
	}

	public ItemStack m_255036_(int count) {
		return new ItemStack(item, count);
	}

	public void m_41774_(int amount) {
		count -= amount;
	}
}
