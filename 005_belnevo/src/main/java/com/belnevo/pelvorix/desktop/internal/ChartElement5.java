package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Size;

/**
 * The parent of a dockable bar (and the colour source of its adornments): the bar takes its font,
 * hidden state, element colours and scaled sizes from it, asks it to lay out again, and asks it
 * for the offsets of the plot area a PlotAreaOnly bar lines up with.
 */
public interface ChartElement5 extends ColorContext
{
	Font getFont();

	Boolean isHidden();

	Int32 measureSize(Int32 size);

	void relayout();

	void invalidate();

	void onRepaint(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying flags);

	void raiseChangedOffsets(PlotOffsets args);

	/**
	 * The space before (leading) and after (trailing) the plot area along a bar's dock side; the
	 * parent writes them.
	 */
	public static class PlotOffsets
	{
		public Size leading;
		public Size trailing;

		public PlotOffsets(Size leading, Size trailing)
		{
			this.leading = leading;
			this.trailing = trailing;
		}
	}
}
