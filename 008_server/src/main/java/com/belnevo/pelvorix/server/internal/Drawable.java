package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextBlock;

/**
 * What a chart part asks of the one that holds it (the chart, or the element it is docked in):
 * colors by element index, the font, DPI scaling, and notice of changes. Chart and ChartElement
 * implement it; ChartElement passes each request on to its own parent.
 */
public interface Drawable
{
	Color getColor( int index );

	/**
	 * Scales a size in pixels to the display's DPI.
	 */
	int measure( int value );

	Font getFont();

	/** The font parts drawn for this holder use when they set none. */
	default Font getDefaultFont() { return getFont(); }

	boolean isLocked();

	/**
	 * Asks the holder to lay out again.
	 */
	void reset();

	/**
	 * Change notice; the low four bits name the docked sides (1 << dock) whose titles must be
	 * measured again.
	 */
	void setDepth( int changeFlags );

	/**
	 * Fills in the leading and trailing insets the holder keeps across the dock axis.
	 */
	void queueInsert( TablePair pair );

	void dispose();

	void invalidate();

	public static class TablePair
	{
		public TextBlock first = null;
		public TextBlock second = null;
		public TablePair( TextBlock first, TextBlock second )
			{
				this.first = first;
				this.second = second;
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
