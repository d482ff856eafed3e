package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Size;

/**
 * An object that lists entries in the legend box: an axis with its labels, the series, the axis
 * sections, the custom grid lines or a gallery such as Surface. The legend box asks
 * isLegendAttached, measures the widest entry with measureLegendItem, and for painting or hit
 * testing calls initLegend, then nextLegendItem until it returns false, then endLegend. The
 * element carried by the arguments is the paint state the walk keeps its cursor in.
 */
public interface AxisHost
{
	/** Whether the object lists entries in the legend box now. */
	Boolean isLegendAttached();

	/** Whether entries show a value text in place of a marker symbol. */
	Boolean hasLegendValues();

	/** The labels the entries take their texts from; null when there are none. */
	AxisLabel getLegendLabels();

	/** How many entries the object lists. */
	Int32 getVisibleLabelCount();

	/** Whether the marker of an entry is drawn with a pen in the given paint state. */
	Boolean needsPenFor(ChartElement4 element);

	/** Sets the cursor of args.element before the first entry. */
	void initLegend(LayoutArgs args);

	/** Moves to the next entry and fills args; false when there is none. */
	Boolean nextLegendItem(HitTestArgs args);

	/** Called after the last entry. */
	void endLegend(ChartElement4 element);

	/** The room one entry's text takes. */
	Size measureLegendItem(RenderArgs args);

	/** Sets entry index as the target of the highlight request; false when the entry has none. */
	Boolean applyIndexHighlight(Chart chart, Int32 index, HighlightEventArgs canvas);

	default Boolean affectsLegend() { return isLegendAttached(); }

	default Int32 getStepCount() { return getVisibleLabelCount(); }

	/**
	 * The arguments of initLegend: the paint state, whether the entries are listed in reverse
	 * order, whether only the visible window of points is listed, and (set by the object) whether
	 * the legend keeps the row height the object asked for.
	 */
	public static class LayoutArgs
	{
		public ChartElement4 element = (ChartElement4)null;
		public Boolean reversed = new Boolean(false);
		public Boolean visibleOnly = new Boolean(false);
		public Boolean handled = new Boolean(false);

		public LayoutArgs(ChartElement4 element, Boolean reversed, Boolean visibleOnly, Boolean handled)
		{
			this.element = element;
			this.reversed = reversed;
			this.visibleOnly = visibleOnly;
			this.handled = handled;
		}
	}

	/**
	 * The arguments of nextLegendItem: the paint state and whether empty entries are skipped; the
	 * object sets the short text (the value text), the text, the style of the entry (the series,
	 * section or line it shows) and its index, or -1 when there is no next entry.
	 */
	public static class HitTestArgs
	{
		public ChartElement4 element = (ChartElement4)null;
		public Boolean skipEmpty = new Boolean(false);
		public String shortText = (String)null;
		public String text = (String)null;
		public Labeled style = (Labeled)null;
		public Int32 index = new Int32(0);

		public HitTestArgs(ChartElement4 element, Boolean skipEmpty, String shortText, String text, Labeled style, Int32 index)
		{
			this.element = element;
			this.skipEmpty = skipEmpty;
			this.shortText = shortText;
			this.text = text;
			this.style = style;
			this.index = index;
		}
	}

	/**
	 * The arguments of measureLegendItem: the surface and font the text is measured with; the
	 * object sets flag when its labels measured themselves and result to the size of the second
	 * text.
	 */
	public static class RenderArgs
	{
		public RenderOptions graphics = (RenderOptions)null;
		public Font layout = (Font)null;
		public Boolean flag = new Boolean(false);
		public Size result = new Size();

		public RenderArgs(RenderOptions graphics, Font layout, Boolean flag, Size result)
		{
			this.graphics = graphics;
			this.layout = layout;
			this.flag = flag;
			this.result = result;
		}
	}

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
