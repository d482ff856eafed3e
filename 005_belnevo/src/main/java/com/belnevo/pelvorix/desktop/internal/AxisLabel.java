package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Size;

/**
 * The labels an axis shows along its scale (the axis labels, the key labels, the section and
 * series names): their count, their texts by index and the room they take.
 */
public interface AxisLabel
{
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}

	/**
	 * The arguments of arrange: the surface and font the labels are measured with, whether the
	 * measure may be kept for the next call, and (set by arrange) whether the labels measured
	 * themselves.
	 */
	public static class ArrangeArgs
	{
		public RenderOptions renderOptions = (RenderOptions)null;
		public Font font = (Font)null;
		public Boolean cacheable = new Boolean(false);
		public Boolean handled = new Boolean(false);

		public ArrangeArgs(RenderOptions renderOptions, Font font, Boolean cacheable, Boolean handled)
		{
			this.renderOptions = renderOptions;
			this.font = font;
			this.cacheable = cacheable;
			this.handled = handled;
		}
	}

	public Int32 getCount();

	public String getLabelText(Int32 index);
	/** The label list name the 004 callers (data values, chart) read a label under. */
	default String getName(Int32 index) { return getLabelText(index); }

	public void setLabelText(Int32 index, String text);

	/**
	 * The room the labels take when drawn with the given surface and font.
	 */
	public Size arrange(ArrangeArgs args);

	public void clear();

	public void dispose();

	public default String getLabel(Int32 index) { return getLabelText(index); }

	public default void setItem(Int32 index, String text) { setLabelText(index, text); }

	public default Int32 getLabelCount() { return getCount(); }

	public default Boolean isEmpty() { return Int32.equal(getCount(), new Int32(0)); }

	/**
	 * How many labels have a text (neither null nor empty).
	 */
	public default Int32 getEmptyCount()
	{
		int filled = 0;
		for (int i = 0; i < getCount().mValue; i++)
		{
			if (!String.isNullOrEmpty(getLabelText(new Int32(i))).mValue)
			{
				filled++;
			}
		}
		return new Int32(filled);
	}

	public default Int32 getFilledCount() { return getEmptyCount(); }
}
