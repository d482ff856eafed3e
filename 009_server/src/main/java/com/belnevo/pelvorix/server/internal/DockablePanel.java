/*
 * Declares a dockable panel that extends RangeSource. It covers a value, dock area, docked flag,
 * border, left, right, top and bottom gaps and a layout document, plus handlers for bar events, a
 * paint source, per-position Boolean colour answers and dock state. Only the top gap has no
 * setter. PaintState bundles a paint position with a layout style for addDockState.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.BarEvent;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface DockablePanel extends RangeSource
{
	com.belnevo.sfxnet.System.Object getValue();
	DockArea.Underlying getDockArea();
	void setDockArea(DockArea.Underlying value);
	com.belnevo.sfxnet.System.Boolean isDocked();
	void setDocked(com.belnevo.sfxnet.System.Boolean value);
	Int32 getLeftGap();
	void setLeftGap(Int32 value);
	Int32 getRightGap();
	void setRightGap(Int32 value);
	DockBorder.Underlying getBorder();
	void setBorder(DockBorder.Underlying value);
	Int32 getTopGap();
	Int32 getBottomGap();
	void setBottomGap(Int32 value);
	ItemDocument getLayout();
	Int32 handleBarEvent(BarEvent.Underlying cmd, com.belnevo.sfxnet.System.Object window);
	void setPaintSource(LayoutArgs source);
	com.belnevo.sfxnet.System.Boolean getColor(PaintBar.Underlying pos);
	com.belnevo.sfxnet.System.Boolean addDockState(DockablePanel.PaintState origin);
	void setLayout(ItemDocument value);

	public static class PaintState
	{
		public PaintBar.Underlying paint = new PaintBar.Underlying();
		public ChartLayoutState style = new ChartLayoutState();
		public PaintState(PaintBar.Underlying paint, ChartLayoutState style)
		{
			// The paint position goes through set on this object's own Underlying, while the style
			// is kept as the caller's reference.
			this.paint.set(paint);
			this.style = style;
		}
	}

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
