/*
 * Declares what a menu host provides: menu state, visibility, font, enabled state, per-item
 * commands, drawing and measuring of items, and the loading of images by name. Items are added,
 * inserted, looked up and removed by id, and owners are registered through OwnerIndex records.
 * Handlers are attached through matching add and remove pairs, along with single setters. getName
 * supplies the chart whose data links need, and reset clears the host. Two small records,
 * ItemRecord and OwnerIndex, carry item and owner data into addItem and registerOwner.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.pelvorix.server.internal.Internal.DrawItemCmdState;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.ResourceSet;

public interface MenuHost {

	CommandPainter2 getState();
	void setState(CommandPainter2 rValue);

	com.belnevo.sfxnet.System.Boolean isVisible();
	void setVisible(Boolean rValue);

	ItemFormatter getFormatter();

	Font getFont();
	void setFont(Font rValue);

	Boolean isEnabled();
	void setEnabled(Boolean rValue);

	Command getItemCommand(Int32 iItem);

	/**
	 * Draws one item in the rectangle at x, y with size dx by dy; iItem selects the item, iCommand
	 * its command, and eFlags the draw-state bits.
	 */
	void drawItem(GraphicsHandle rGraphics, Font rFont, Int32 x, Int32 y, Int32 dx, Int32 dy, Int32 iItem, Int32 iCommand, DrawItemCmdState.Underlying eFlags, Int32 iStyle);

	void setHandler(ChartFontEventArgs value);
	void setEventHandler(CommandClickArgs value);
	void setBounds(Object n, Int32 l, Int32 t, Int32 r, Int32 b);
	void setRenderer(HitEventArgs value);

	Image loadImage(String rText);

	Int32 getItemDepth(Int32 iLevel);

	Command findCommand(Int32 iIndex);

	Boolean applyVisibility(Boolean rValue);

	Boolean tryExecute(Object axdev, Int32 eSubCommand, IChartCommandState owner, Boolean lock, ChartElement3 rValue);

	void showMenu(Object VarMenuObject, Int32 nItemID, IChartCommandState pOwner, PointF pt, CommandHandler pClass, CommandMenuFlags.Underlying flags);

	Int32 registerOwner(OwnerIndex owner);

	Int32 addItem(ItemRecord rValue);

	void insertItem(IChartCommandState pOwner, Int32 nItemID, Object ptrExtra, PointF pt, CommandHandler pClass, CommandMenuFlags.Underlying flags, ChartElement3 rValue);

	Int32 measureItem(ResourceSet bitmap, Int32 iIndex);

	void layoutItem(ResourceSet bitmap, Int32 m_MaxWidth, Int32 m_MaxHeight, Int32 width, Int32 m_MaxIcon, ItemFormatter transform);

	/**
	 * Each add has a matching remove taking the same argument type; pair the calls so a handler is
	 * not left attached after it is no longer needed.
	 */
	void addTrigger(ReflectiveInvoker value);
	void removeTrigger(ReflectiveInvoker value);
	void addObserver(ElementEventHandler value);
	void removeObserver(ElementEventHandler value);
	void addGroup(EventMethodInvoker value);
	void removeGroup(EventMethodInvoker value);
	void addFrame(CommandHandler value);
	void removeFrame(CommandHandler value);
	void setFrame(CommandHandler value);
	void resetFrame(CommandHandler value);

	/**
	 * indexOfItem, removeItem and hasItem all work on an item id, not on a list position.
	 */
	Int32 indexOfItem(Int32 id);

	void removeItem(Int32 id);

	Boolean hasItem(Int32 id);

	/** The chart that shows the menu, as links need it (post-back URLs, keys). */
	Bindings getName();

	void reset();

	/**
	 * Passed to addItem: a tag object, an index, the owning command state and a state value.
	 */
	@SuppressWarnings({ "AssignmentOrReturnOfFieldWithMutableType", "UnusedDeclaration" })
	static class ItemRecord {

		public Object tag = (Object)null;
		public Int32 index = new Int32(0);
		public IChartCommandState owner = (IChartCommandState)null;
		public Int32 state = new Int32(0);
		public ItemRecord(Object rTag, Int32 iIndex, IChartCommandState pOwner, Int32 iState) {
			this.tag = rTag;
			// index is updated through assign on the field's own Int32, so the field keeps its
			// object, while state below keeps the caller's Int32 object itself.
			this.index.assign(iIndex);
			this.owner = pOwner;
			this.state = iState;
		}

	}

	/**
	 * Pairs an owning command state with an index; both fields keep the objects passed to the
	 * constructor, and registerOwner takes one.
	 */
	@SuppressWarnings({ "AssignmentOrReturnOfFieldWithMutableType", "UnusedDeclaration" })
	static class OwnerIndex {

		public IChartCommandState owner = (IChartCommandState)null;
		public Int32 index = new Int32(0);
		public OwnerIndex(IChartCommandState pOwner, Int32 iIndex) {
			this.owner = pOwner;
			this.index = iIndex;
		}

	}

	/**
	 * Reports PelvoRix_WebForms as the assembly that owns MenuHost.
	 */
	@SuppressWarnings({ "FieldCanBeLocal", "UnusedDeclaration" })
	static class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}
	}
}
