package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * A border or background adornment of a docked bar or pane: it reports its flags, measures how
 * far it takes an area in, and paints itself.
 */
public interface AdornmentPresenter
{
	AdornmentFlags.Underlying getFlags();

	void setHost(AdornmentHost2 host);

	/**
	 * Moves location.origin (the outer area) and location.bounds (the clip) inward by what the
	 * adornment's item takes.
	 */
	void measure(ItemLocation location);

	/**
	 * Paints the item; entry's position, layout and style may be adjusted. The result tells what
	 * was painted (Paint when the whole area was).
	 */
	AdornmentFlags.Underlying paint(ItemEntry entry);

	// The names some callers use for measure and paint.
	default void addItem(ItemLocation location) { measure(location); }
	default AdornmentFlags.Underlying addItem(ItemEntry entry) { return paint(entry); }

	/**
	 * The item to measure, the outer area and clip it adjusts (the caller's objects) and the mode
	 * (0 for layout, 1 for a paint pass).
	 */
	public static class ItemLocation
	{
		public AdornmentItem.Underlying item = new AdornmentItem.Underlying();
		public Bounds origin = (Bounds)null;
		public Bounds bounds = (Bounds)null;
		public Int32 mode = new Int32(0);

		public ItemLocation(AdornmentItem.Underlying item, Bounds origin, Bounds bounds, Int32 mode)
		{
			this.item.assign(item);
			this.origin = origin;
			this.bounds = bounds;
			this.mode.assign(mode);
		}
	}

	/**
	 * The item to paint on the parent's surface, the area (position), the cell layout and the bar
	 * paint state, all the caller's objects.
	 */
	public static class ItemEntry
	{
		public AdornmentItem.Underlying item = new AdornmentItem.Underlying();
		public BorderOwner parent = (BorderOwner)null;
		public Bounds position = (Bounds)null;
		public ChartCell layout = (ChartCell)null;
		public PaintBarState style = (PaintBarState)null;

		public ItemEntry(AdornmentItem.Underlying item, BorderOwner parent, Bounds position, ChartCell layout, PaintBarState style)
		{
			this.item.assign(item);
			this.parent = parent;
			this.position = position;
			this.layout = layout;
			this.style = style;
		}
	}
}
