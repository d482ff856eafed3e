/*
 * Contract for a layoutable chart element that exposes integer flags, a color and an ItemStore
 * state, takes layout data through three apply methods and draws itself given a ChartGraphics, a
 * clip rectangle and a background color. The nested ElementInfo, SizeInfo and ElementRef classes
 * bundle the arguments for those apply methods, and their constructors store the given objects by
 * reference. AsObject.GetAssembly returns a new PelvoRix_WebForms_Base instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.Layoutable;

public abstract interface LayoutElement2 extends Layoutable
{
	public abstract int getFlags();

	public abstract Color getColor();

	public abstract void setColor(Color value);

	public abstract ItemStore getState();

	public abstract void setState(ItemStore value);

	public abstract int applyElementInfo(ElementInfo elemInfo);

	public abstract void applySizeInfo(SizeInfo sizeInfo);

	public abstract void applyElementRef(ElementRef elemRef);

	public abstract void draw(ChartGraphics g, Rectangle clip, Color background);

	public static class ElementInfo
	{
		public int flags = 0;

		public Canvas owner = null;

		public Rectangle bounds = new Rectangle();

		public ChartStyle placement = new ChartStyle();

		public LayoutState margins = new LayoutState();

		public ElementInfo(int flags, Canvas owner, Rectangle bounds, ChartStyle placement, LayoutState margins)
		{
			this.flags = flags;
			this.owner = owner;
			this.bounds = bounds;
			this.placement = placement;
			this.margins = margins;
		}
	}

	public static class SizeInfo
	{
		public int flags = 0;

		public Rectangle bounds = new Rectangle();

		public Rectangle clientBounds = new Rectangle();

		public int cellCount = 0;

		public SizeInfo(int flags, Rectangle bounds, Rectangle clientBounds, int cellCount)
		{
			this.flags = flags;
			this.bounds = bounds;
			this.clientBounds = clientBounds;
			this.cellCount = cellCount;
		}
	}

	/**
	 * Points back to a LayoutElement2, so one element can be handed another element along with an
	 * integer type and a start and end value in a single argument.
	 */
	public static class ElementRef
	{
		public LayoutElement2 owner = null;

		public int type = 0;

		public int start = 0;

		public int end = 0;

		public ElementRef(LayoutElement2 owner, int type, int start, int end)
		{
			this.owner = owner;
			this.type = type;
			this.start = start;
			this.end = end;
		}
	}

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
}
