/*
 * Implements a container screen whose background texture and slots are laid out in unscaled
 * texture units (realXSize by realYSize) and drawn at a float scale. It reimplements slot drawing,
 * hit testing and the press, drag and release mouse handlers so that slot coordinates line up with
 * the scaled GUI. m_7856_ derives the draw origin and the screen-space GUI position from the
 * screen size. m_88315_ switches AKGlStateManager._scale between scale and its inverse around each
 * stage: background, widgets, slots via m_280092_, then carried and snap-back items via m_280211_.
 * m_6375_, m_7979_ and m_6348_ share click, drag, quick-craft and double-click state, and turn
 * gestures into m_6597_ slot clicks.
 */
package com.renmelia.akutolib.gui;

import com.renmelia.akutolib.helper.AKGlStateManager;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.datafixers.util.Pair;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;

@OnlyIn(Dist.CLIENT)
public abstract class GuiContainerLargeTexture<MENU extends AbstractContainerMenu> extends AbstractContainerScreen<MENU> {
	protected int textureSize;
	/**
	 * Unscaled width of the GUI texture; the on-screen width is this times scale.
	 */
	protected int realXSize;
	protected int realYSize;
	/**
	 * Multiplier from texture units to screen pixels; rendering divides by it, so it must not be
	 * zero.
	 */
	protected float scale;
	@Nullable
	private Slot clickedSlot;
	@Nullable
	private Slot snapbackEnd;
	@Nullable
	private Slot lastClickSlot;
	@Nullable
	private Slot quickdropSlot;
	private boolean isSplittingStack;
	/**
	 * Copy of a source slot's stack while it is dragged in the m_231551_ option mode; empty means
	 * no such drag.
	 */
	private ItemStack draggingItem = ItemStack.f_41583_;
	private int snapbackStartX;
	private int snapbackStartY;
	/**
	 * Timestamp from Util.m_137550_ taken when the snap-back animation starts.
	 */
	private long snapbackTime;
	private ItemStack snapbackItem = ItemStack.f_41583_;
	private long quickdropTime;
	/**
	 * 0 after a left press, 1 after a right press, 2 when the clone key started the drag; it keeps
	 * its old value if none match.
	 */
	private int quickCraftingType;
	private int quickCraftingButton;
	private boolean skipNextRelease;
	/**
	 * Carried count left after the current quick-craft preview, kept by m_97818_ and shown on the
	 * cursor stack.
	 */
	private int quickCraftingRemainder;
	private long lastClickTime;
	private int lastClickButton;
	private boolean doubleclick;
	/**
	 * Copy of the stack last quick-moved, matched against other slots on a double-click.
	 */
	private ItemStack lastQuickMoved = ItemStack.f_41583_;
	/**
	 * Unscaled GUI origin, so that drawing at it after scaling lands at the centred screen
	 * position.
	 */
	protected int drawGuiLeft;
	protected int drawGuiTop;

	public GuiContainerLargeTexture(MENU menu, Inventory playerInventory, Component title, int textureSize, int realX, int realY, float newScale) {
		super(menu, playerInventory, title);
		this.textureSize = textureSize;
		realXSize = realX;
		realYSize = realY;
		scale = newScale;
		// The scaled size is rounded, e.g. realX 176 at scale 1.5 gives 264.
		f_97726_ = Math.round(realX * scale);
		f_97727_ = Math.round(realY * scale);
	}


	/**
	 * Computes the unscaled draw origin and the GUI position from the screen size.
	 */
	@Override
	protected void m_7856_() {
		// The halved width uses integer division before dividing by scale. Example: width 480,
		// scale 1.5 gives 240 / 1.5 = 160, minus 88 gives 72. Scaled back, 72 × 1.5 = 108, which
		// matches f_97735_.
		drawGuiLeft = Math.round(this.f_96543_ / 2 / scale) - realXSize / 2;
		drawGuiTop = Math.round(this.f_96544_ / 2 / scale) - realYSize / 2;
		// The GUI position is the centred offset of the scaled GUI.
		this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
		// Example: (480 − 264) / 2 = 108.
		this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
	}

	/**
	 * Draws the screen and all the components in it. Args : mouseX, mouseY, renderPartialTicks
	 */
	@Override
	public void m_88315_(GuiGraphics guig, int mouseX, int mouseY, float partialTicks) {

		// The background is drawn scaled, so its texture-space coordinates fill the scaled size.
		AKGlStateManager._scale(this.scale);

		this.m_7286_(guig, partialTicks, mouseX, mouseY);

		MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Background(this, guig, mouseX, mouseY));
		// Scaling is undone before widgets, so renderables draw at plain screen size.
		AKGlStateManager._scale(1.0F / this.scale);
		AKGlStateManager._disableRescaleNormal();

		RenderSystem.disableDepthTest();

		for (Renderable renderable : this.f_169369_) {
			renderable.m_88315_(guig, mouseX, mouseY, partialTicks);
		}

		// Slot and item coordinates below are relative to the GUI origin; this push is popped at
		// the end of the method.
		guig.m_280168_().m_85836_(); // push
		guig.m_280168_().m_252880_(this.getGuiLeft(), this.getGuiTop(), 0.0F);

		AKGlStateManager._enableRescaleNormal();
		// Slot positions are in texture units, so scaling is reapplied after the translate.
		AKGlStateManager._scale(this.scale);

		// The hovered slot is rebuilt each frame; if slots overlap, the last matching one wins.
		this.f_97734_ = null;

		for (int i = 0; i < this.f_97732_.f_38839_.size(); ++i) {
			Slot slot = this.f_97732_.f_38839_.get(i);

			if (slot.m_6659_()) {
				this.m_280092_(guig, slot);
			}

			if (this.m_97774_(slot, mouseX, mouseY) && slot.m_6659_()) {
				this.f_97734_ = slot;
				if (this.f_97734_.m_280329_()) {
					this.renderSlotHighlight(guig, slot.f_40220_, slot.f_40221_, 0, this.getSlotColor(i));
				}
			}
		}

		this.m_280003_(guig, mouseX, mouseY);
		MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(this, guig, mouseX, mouseY));

		// A slot drag copy takes priority over the menu's carried stack.
		ItemStack itemstack = this.draggingItem.m_41619_() ? this.f_97732_.m_142621_() : this.draggingItem;

		if (!itemstack.m_41619_()) {
			// The cursor item sits 8 higher when it comes from a slot drag, matching the raised
			// count label in m_280211_.
			int yOffset = this.draggingItem.m_41619_() ? 8 : 16;
			String altText = null;

			if (!this.draggingItem.m_41619_() && this.isSplittingStack) {
				// Only the split half is shown on the cursor while splitting.
				itemstack = itemstack.m_255036_(Mth.m_14167_(itemstack.m_41613_() / 2.0F));
			} else if (this.f_97738_ && this.f_97737_.size() > 1) {
				// During a multi-slot quick-craft the cursor shows what is left over. An empty
				// remainder is drawn as a yellow "0".
				itemstack = itemstack.m_255036_(this.quickCraftingRemainder);

				if (itemstack.m_41619_()) {
					altText = ChatFormatting.YELLOW + "0";
				}
			}

			// Items draw unscaled at the mouse position relative to the GUI origin, offset by 8 to
			// centre the 16-pixel icon.
			AKGlStateManager._scale(1.0F / this.scale);
			this.m_280211_(guig, itemstack, mouseX - this.f_97735_ - 8, mouseY - this.f_97736_ - yOffset, altText);
			AKGlStateManager._scale(this.scale);
		}

		if (!this.snapbackItem.m_41619_()) {
			// The snap-back animation runs for 100 ms; progress goes from 0 to 1 and is then
			// clamped, which also ends the animation.
			float progress = (Util.m_137550_() - this.snapbackTime) / 100.0F;

			if (progress >= 1.0F) {
				progress = 1.0F;
				this.snapbackItem = ItemStack.f_41583_;
			}

			// Linear interpolation toward the source slot, e.g. start 100, end 40, progress 0.5
			// gives 100 + (int)(−60 × 0.5) = 70.
			int dx = this.snapbackEnd.f_40220_ - this.snapbackStartX;
			int dy = this.snapbackEnd.f_40221_ - this.snapbackStartY;
			int snapX = this.snapbackStartX + (int) (dx * progress);
			int snapY = this.snapbackStartY + (int) (dy * progress);
			AKGlStateManager._scale(1.0F / this.scale);
			this.m_280211_(guig, this.snapbackItem, snapX, snapY, null);
			AKGlStateManager._scale(this.scale);
		}

		// Scale is returned to 1 before the pose pop, so later rendering is unscaled.
		AKGlStateManager._scale(1.0F / this.scale);

		guig.m_280168_().m_85849_();
		RenderSystem.enableDepthTest();
	}

	private void m_280211_(GuiGraphics gui, ItemStack stack, int x, int y, @Nullable String altText) {
		gui.m_280168_().m_85836_();
		// A depth offset of 232 puts cursor items above slot items, which draw at 100.
		gui.m_280168_().m_252880_(0.0F, 0.0F, 232.0F);
		gui.m_280480_(stack, x, y);
		// Uses the item's own count font when it supplies one, otherwise the screen's font.
		Font font = IClientItemExtensions.of(stack).getFont(stack, IClientItemExtensions.FontContext.ITEM_COUNT);
		gui.m_280302_(font == null ? this.f_96547_ : font, stack, x, y - (this.draggingItem.m_41619_() ? 0 : 8), altText);
		gui.m_280168_().m_85849_();
	}

	private void m_280092_(GuiGraphics guig, Slot slot) {
		int x = slot.f_40220_;
		int y = slot.f_40221_;
		ItemStack itemstack = slot.m_7993_();
		boolean highlight = false;
		// The source slot of a whole-stack drag is drawn as empty.
		boolean skipItem = slot == this.clickedSlot && !this.draggingItem.m_41619_() && !this.isSplittingStack;
		ItemStack carried = this.f_97732_.m_142621_();
		String altText = null;

		if (slot == this.clickedSlot && !this.draggingItem.m_41619_() && this.isSplittingStack && !itemstack.m_41619_()) {
			// While splitting, the source slot shows the half left behind using integer division,
			// e.g. 5 becomes 2.
			itemstack = itemstack.m_255036_(itemstack.m_41613_() / 2);
		} else if (this.f_97738_ && this.f_97737_.contains(slot) && !carried.m_41619_()) {
			if (this.f_97737_.size() == 1) {
				// A quick-craft over a single slot draws nothing at all for that slot, not even
				// its empty icon.
				return;
			}

			if (AbstractContainerMenu.m_38899_(slot, carried, true) && this.f_97732_.m_5622_(slot)) {
				highlight = true;
				// Preview amount is the slot's share plus what it already holds, capped at the
				// lower of the stack limit and the slot's limit. Example: share plus count of 70
				// with a cap of 64 shows 64 and a yellow "64".
				int maxStackSize = Math.min(carried.m_41741_(), slot.m_5866_(carried));
				int count = slot.m_7993_().m_41619_() ? 0 : slot.m_7993_().m_41613_();
				int amount = AbstractContainerMenu.m_278794_(this.f_97737_, this.quickCraftingType, carried) + count;

				if (amount > maxStackSize) {
					amount = maxStackSize;
					altText = ChatFormatting.YELLOW.toString() + maxStackSize;
				}

				itemstack = carried.m_255036_(amount);
			}
		}

		guig.m_280168_().m_85836_();
		// Slot items draw at depth 100, below cursor items.
		guig.m_280168_().m_252880_(0.0F, 0.0F, 100.0F);
		if (itemstack.m_41619_() && slot.m_6659_()) {
			Pair<ResourceLocation, ResourceLocation> noItemIcon = slot.m_7543_();
			if (noItemIcon != null) {
				TextureAtlasSprite textureatlassprite = this.f_96541_.m_91258_(noItemIcon.getFirst())
						.apply(noItemIcon.getSecond());
				guig.m_280159_(x, y, 0, 16, 16, textureatlassprite);
				// An empty enabled slot with a placeholder icon shows that icon instead of an
				// item.
				skipItem = true;
			}
		}

		if (!skipItem) {
			if (highlight) {
				guig.m_280509_(x, y, x + 16, y + 16, -2130706433);
			}

			// The last argument is derived from the slot position, so each position gets its own
			// value.
			guig.m_280256_(itemstack, x, y, slot.f_40220_ + slot.f_40221_ * this.f_97726_);
			guig.m_280302_(this.f_96547_, itemstack, x, y, altText);
		}

		guig.m_280168_().m_85849_();
	}

	/**
	 * Clears the current dragging state.
	 */
	@Override
	public void m_238391_() {
		this.draggingItem = ItemStack.f_41583_;
		this.clickedSlot = null;
	}

	private boolean m_97774_(Slot slot, double mouseX, double mouseY) {
		// Slots are 16 by 16 texture units; m_6774_ scales and pads the box.
		return this.m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY);
	}

	/**
	 * Test if the 2D point is in a rectangle (relative to the GUI). Args : rectX, rectY, rectWidth, rectHeight, pointX,
	 * pointY
	 */

	@Override
	protected boolean m_6774_(int rectX, int rectY, int rectWidth, int rectHeight, double pointX, double pointY) {
		// The point is made relative to the GUI. The slot rectangle is padded by 1 on every side
		// and scaled; the right and bottom edges are exclusive.
		pointX = pointX - this.getGuiLeft();
		pointY = pointY - this.getGuiTop();
		// Example: getGuiLeft 108, scale 1.5, rectX 8 gives bounds round(10.5) = 11 and
		// round(37.5) = 38, so a mouse x of 120 (relative 12) is inside.
		return pointX >= Math.round((rectX - 1) * scale)
				&& pointX < Math.round((rectX + rectWidth + 1) * scale)
				&& pointY >= Math.round((rectY - 1) * scale)
				&& pointY < Math.round((rectY + rectHeight + 1) * scale);
	}

	/**
	 * Recalculates how many carried items remain after the current quick-craft split.
	 */
	private void m_97818_() {
		ItemStack itemstack = this.f_97732_.m_142621_();

		if (!itemstack.m_41619_() && this.f_97738_) {
			// Type 2 fills slots up to the maximum stack size, so the remainder is the maximum
			// stack size.
			if (this.quickCraftingType == 2) {
				this.quickCraftingRemainder = itemstack.m_41741_();
			} else {
				this.quickCraftingRemainder = itemstack.m_41613_();

				for (Slot slot : this.f_97737_) {
					ItemStack slotStack = slot.m_7993_();
					int slotCount = slotStack.m_41619_() ? 0 : slotStack.m_41613_();
					int maxSize = Math.min(itemstack.m_41741_(), slot.m_5866_(itemstack));
					int placeCount = Math.min(AbstractContainerMenu.m_278794_(this.f_97737_, this.quickCraftingType, itemstack) + slotCount, maxSize);
					// Subtracts only what each slot gains. Example: 10 carried, a share of 3, and
					// three empty slots leaves 10 − 9 = 1.
					this.quickCraftingRemainder -= placeCount - slotCount;
				}
			}
		}
	}

	@Nullable
	private Slot m_97744_(double mouseX, double mouseY) {
		// Returns the first enabled slot under the mouse, unlike the render loop, which keeps the
		// last.
		for (int i = 0; i < this.f_97732_.f_38839_.size(); ++i) {
			Slot slot = this.f_97732_.f_38839_.get(i);

			if (this.m_97774_(slot, mouseX, mouseY) && slot.m_6659_()) {
				return slot;
			}
		}

		return null;
	}

	/**
	 * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
	 */
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
		// Child widgets get the press first; a left press on one also calls m_7897_(true).
		for (GuiEventListener guieventlistener : this.m_6702_()) {
			if (guieventlistener.m_6375_(mouseX, mouseY, mouseButton)) {
				this.m_7522_(guieventlistener);
				if (mouseButton == 0) {
					this.m_7897_(true);
				}

				return true;
			}
		}

		InputConstants.Key mouseKey = InputConstants.Type.MOUSE.m_84895_(mouseButton);
		boolean isCloneKey = this.f_96541_.f_91066_.f_92097_.isActiveAndMatches(mouseKey);
		Slot slot = this.m_97744_(mouseX, mouseY);
		long time = Util.m_137550_();
		// A double-click needs the same slot, the same button, and less than 250 since the
		// previous press.
		this.doubleclick = this.lastClickSlot == slot && time - this.lastClickTime < 250L && this.lastClickButton == mouseButton;
		this.skipNextRelease = false;

		// Buttons other than left, right and the clone key go to the swap handling in m_97762_.
		if (mouseButton != 0 && mouseButton != 1 && !isCloneKey) {
			this.m_97762_(mouseButton);
		} else {
			boolean clickedOutside = this.m_7467_(mouseX, mouseY, this.f_97735_, this.f_97736_, mouseButton);
			int slotNum = -1;

			// slotNum stays −1 with no slot and becomes −999 for a press outside the GUI.
			if (slot != null) {
				clickedOutside = false;
				slotNum = slot.f_40219_;
			}

			if (clickedOutside) {
				slotNum = -999;
			}

			// In the m_231551_ option mode, clicking outside with an empty cursor closes the
			// screen via m_7379_.
			if (this.f_96541_.f_91066_.m_231828_().m_231551_() && clickedOutside && this.f_97732_.m_142621_().m_41619_()) {
				this.m_7379_();
				return true;
			}

			if (slotNum != -1) {
				// In that mode a press only records the source slot; the move happens on drag or
				// release.
				if (this.f_96541_.f_91066_.m_231828_().m_231551_()) {
					if (slot != null && slot.m_6657_()) {
						this.clickedSlot = slot;
						this.draggingItem = ItemStack.f_41583_;
						this.isSplittingStack = mouseButton == 1;
					} else {
						this.clickedSlot = null;
					}
				} else if (!this.f_97738_) {
					if (this.f_97732_.m_142621_().m_41619_()) {
						if (this.f_96541_.f_91066_.f_92097_.isActiveAndMatches(mouseKey)) {
							this.m_6597_(slot, slotNum, mouseButton, ClickType.CLONE);
						} else {
							boolean quickMove = slotNum != -999 && m_96638_();
							ClickType clicktype = ClickType.PICKUP;

							if (quickMove) {
								// The moved stack is copied before the click changes it, for a
								// later double-click to match.
								this.lastQuickMoved = slot != null && slot.m_6657_() ? slot.m_7993_().m_41777_() : ItemStack.f_41583_;
								clicktype = ClickType.QUICK_MOVE;
							} else if (slotNum == -999) {
								clicktype = ClickType.THROW;
							}

							this.m_6597_(slot, slotNum, mouseButton, clicktype);
							// The click already happened on press, so the matching release must
							// not act again.
							this.skipNextRelease = true;
						}
					} else {
						// A press while already carrying items starts a quick-craft drag with an
						// empty slot set.
						this.f_97738_ = true;
						this.quickCraftingButton = mouseButton;
						this.f_97737_.clear();

						if (mouseButton == 0) {
							this.quickCraftingType = 0;
						} else if (mouseButton == 1) {
							this.quickCraftingType = 1;
						} else if (this.f_96541_.f_91066_.f_92097_.isActiveAndMatches(mouseKey)) {
							this.quickCraftingType = 2;
						}
					}
				}
			}
		}

		// Recorded even when no slot was hit, so the next press can test for a double-click.
		this.lastClickSlot = slot;
		this.lastClickTime = time;
		this.lastClickButton = mouseButton;
		return true;
	}

	private void m_97762_(int mouseButton) {
		if (this.f_97734_ != null && this.f_97732_.m_142621_().m_41619_()) {
			if (this.f_96541_.f_91066_.f_92093_.m_90830_(mouseButton)) {
				// Button 40 identifies the f_92093_ key's swap; the method returns after it.
				this.m_6597_(this.f_97734_, this.f_97734_.f_40219_, 40, ClickType.SWAP);
				return;
			}

			// Each of the nine f_92056_ keys matching this button swaps with its own index i;
			// there is no early return.
			for (int i = 0; i < 9; ++i) {
				if (this.f_96541_.f_91066_.f_92056_[i].m_90830_(mouseButton)) {
					this.m_6597_(this.f_97734_, this.f_97734_.f_40219_, i, ClickType.SWAP);
				}
			}
		}
	}

	/**
	 * Called when a mouse button is held down and the mouse is moved. Parameters are : mouseX, mouseY, button, dragX,
	 * dragY.
	 */
	@Override
	public boolean m_7979_(double mouseX, double mouseY, int mouseButton, double dragX, double dragY) {
		Slot slot = this.m_97744_(mouseX, mouseY);
		ItemStack itemstack = this.f_97732_.m_142621_();

		// Drag handling for the m_231551_ option mode, where clickedSlot was recorded on press.
		if (this.clickedSlot != null && this.f_96541_.f_91066_.m_231828_().m_231551_()) {
			if (mouseButton == 0 || mouseButton == 1) {
				if (this.draggingItem.m_41619_() && slot != this.clickedSlot && !this.clickedSlot.m_7993_().m_41619_()) {
					// The first drag off the source slot copies its stack.
					this.draggingItem = this.clickedSlot.m_7993_().m_41777_();
				} else if (this.draggingItem.m_41613_() > 1 && slot != null && AbstractContainerMenu.m_38899_(slot, this.draggingItem, false)) {
					long time = Util.m_137550_();

					if (this.quickdropSlot == slot) {
						// Hovering another slot for over 500 places one item into it: pick up the
						// source, right-click the target, then return the rest. Setting the time
						// 750 ahead means the next drop needs about 1250 more.
						if (time - this.quickdropTime > 500L) {
							this.m_6597_(this.clickedSlot, this.clickedSlot.f_40219_, 0, ClickType.PICKUP);
							this.m_6597_(slot, slot.f_40219_, 1, ClickType.PICKUP);
							this.m_6597_(this.clickedSlot, this.clickedSlot.f_40219_, 0, ClickType.PICKUP);
							this.quickdropTime = time + 750L;
							this.draggingItem.m_41774_(1);
						}
					} else {
						this.quickdropSlot = slot;
						this.quickdropTime = time;
					}
				}
			}
		} else if (this.f_97738_ && slot != null && !itemstack.m_41619_() && (itemstack.m_41613_() > this.f_97737_.size() || this.quickCraftingType == 2) && AbstractContainerMenu.m_38899_(slot, itemstack, true) && slot.m_5857_(itemstack) && this.f_97732_.m_5622_(slot)) {
			this.f_97737_.add(slot);
			this.m_97818_();
		}

		return true;
	}

	/**
	 * Called when a mouse button is released.
	 */
	@Override
	public boolean m_6348_(double mouseX, double mouseY, int mouseButton) {
		this.m_7897_(false);
		// The release goes to the listener under the mouse; its result is not used.
		this.m_94729_(mouseX, mouseY).filter(listener -> listener.m_6348_(mouseX, mouseY, mouseButton)).isPresent();
		Slot slot = this.m_97744_(mouseX, mouseY);
		InputConstants.Key mouseKey = InputConstants.Type.MOUSE.m_84895_(mouseButton);
		boolean clickedOutside = this.m_7467_(mouseX, mouseY, this.f_97735_, this.f_97736_, mouseButton);
		int slotNum = -1;

		if (slot != null) {
			clickedOutside = false;
			slotNum = slot.f_40219_;
		}

		if (clickedOutside) {
			slotNum = -999;
		}

		// A left double-click on a slot collects matching items. With m_96638_ true, every slot in
		// the same inventory able to take lastQuickMoved is quick-moved; otherwise PICKUP_ALL is
		// used.
		if (this.doubleclick && slot != null && mouseButton == 0 && this.f_97732_.m_5882_(ItemStack.f_41583_, slot)) {
			if (m_96638_()) {
				if (!this.lastQuickMoved.m_41619_()) {
					for (Slot otherSlot : this.f_97732_.f_38839_) {
						if (otherSlot != null && otherSlot.m_8010_(this.f_96541_.f_91074_) && otherSlot.m_6657_() && otherSlot.isSameInventory(slot)
								&& AbstractContainerMenu.m_38899_(otherSlot, this.lastQuickMoved, true)) {
							this.m_6597_(otherSlot, otherSlot.f_40219_, mouseButton, ClickType.QUICK_MOVE);
						}
					}
				}
			} else {
				this.m_6597_(slot, slotNum, mouseButton, ClickType.PICKUP_ALL);
			}

			// Clearing the time stops a third click counting as another double-click.
			this.doubleclick = false;
			this.lastClickTime = 0L;
		} else {
			// Releasing a different button from the one that started the quick-craft cancels it
			// and swallows the next release.
			if (this.f_97738_ && this.quickCraftingButton != mouseButton) {
				this.f_97738_ = false;
				this.f_97737_.clear();
				this.skipNextRelease = true;
				return true;
			}

			if (this.skipNextRelease) {
				this.skipNextRelease = false;
				return true;
			}

			// The normal path, taken whenever the m_231551_ option-mode slot drag is not active.
			if (this.clickedSlot == null || !this.f_96541_.f_91066_.m_231828_().m_231551_() || mouseButton != 0 && mouseButton != 1) {
				if (this.f_97738_ && !this.f_97737_.isEmpty()) {
					// Quick-craft is sent as three stages encoded by m_38930_: start at −999, one
					// click per slot, then the end at −999.
					this.m_6597_(null, -999, AbstractContainerMenu.m_38930_(0, this.quickCraftingType), ClickType.QUICK_CRAFT);

					for (Slot craftSlot : this.f_97737_) {
						this.m_6597_(craftSlot, craftSlot.f_40219_, AbstractContainerMenu.m_38930_(1, this.quickCraftingType), ClickType.QUICK_CRAFT);
					}

					this.m_6597_(null, -999, AbstractContainerMenu.m_38930_(2, this.quickCraftingType), ClickType.QUICK_CRAFT);
				} else if (!this.f_97732_.m_142621_().m_41619_()) {
					if (this.f_96541_.f_91066_.f_92097_.isActiveAndMatches(mouseKey)) {
						this.m_6597_(slot, slotNum, mouseButton, ClickType.CLONE);
					} else {
						boolean quickMove = slotNum != -999 && m_96638_();

						if (quickMove) {
							this.lastQuickMoved = slot != null && slot.m_6657_() ? slot.m_7993_().m_41777_() : ItemStack.f_41583_;
						}

						this.m_6597_(slot, slotNum, mouseButton, quickMove ? ClickType.QUICK_MOVE : ClickType.PICKUP);
					}
				}
			} else {
				// Option-mode release: with no drag copy yet and a release away from the source,
				// the source stack is used directly.
				if (this.draggingItem.m_41619_() && slot != this.clickedSlot) {
					this.draggingItem = this.clickedSlot.m_7993_();
				}

				boolean canPlace = AbstractContainerMenu.m_38899_(slot, this.draggingItem, false);

				if (slotNum != -1 && !this.draggingItem.m_41619_() && canPlace) {
					// Picks up from the source and places the whole stack into the target.
					// Anything then left on the cursor goes back to the source and animates back
					// from the release point.
					this.m_6597_(this.clickedSlot, this.clickedSlot.f_40219_, mouseButton, ClickType.PICKUP);
					this.m_6597_(slot, slotNum, 0, ClickType.PICKUP);

					if (this.f_97732_.m_142621_().m_41619_()) {
						this.snapbackItem = ItemStack.f_41583_;
					} else {
						this.m_6597_(this.clickedSlot, this.clickedSlot.f_40219_, mouseButton, ClickType.PICKUP);
						this.snapbackStartX = Mth.m_14107_(mouseX - this.f_97735_);
						this.snapbackStartY = Mth.m_14107_(mouseY - this.f_97736_);
						this.snapbackEnd = this.clickedSlot;
						this.snapbackItem = this.draggingItem;
						this.snapbackTime = Util.m_137550_();
					}
				} else if (!this.draggingItem.m_41619_()) {
					// A target that cannot take the stack only animates the item back to its
					// source; no clicks are sent.
					this.snapbackStartX = Mth.m_14107_(mouseX - this.f_97735_);
					this.snapbackStartY = Mth.m_14107_(mouseY - this.f_97736_);
					this.snapbackEnd = this.clickedSlot;
					this.snapbackItem = this.draggingItem;
					this.snapbackTime = Util.m_137550_();
				}

				this.m_238391_();
			}
		}

		// An empty cursor resets the click time, so the next press cannot count as a double-click.
		if (this.f_97732_.m_142621_().m_41619_()) {
			this.lastClickTime = 0L;
		}

		// Quick-craft mode ends on this path even if nothing was sent.
		this.f_97738_ = false;
		return true;
	}
}
