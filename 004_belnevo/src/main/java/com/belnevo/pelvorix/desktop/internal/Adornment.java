package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * A border or background adornment of a docked bar or pane: it reports its flags, measures how
 * far it takes an area in, and paints itself.
 */
public interface Adornment
{
	AdornmentFlags.Underlying getFlags();

	void setHost(AdornmentHost2 host);

	/** The host setHost gave (null before one is set). */
	AdornmentHost2 getHost();

	/**
	 * Moves args.bounds (the outer area) and args.innerBounds (the clip) inward by what the
	 * adornment's item takes.
	 */
	void measure(BoundsArgs args);

	/**
	 * Paints the item; args' bounds, settings and context may be adjusted. The result tells what
	 * was painted (Paint when the whole area was).
	 */
	AdornmentFlags.Underlying paint(PaintArgs args);

	/**
	 * Reports in args.leading and args.trailing how far the adornment reaches into the two ends
	 * of a strip docked at args.dock.
	 */
	void layout(LayoutArgs args);

	// The name some callers use for measure and paint.
	default void addItem(BoundsArgs args) { measure(args); }
	default AdornmentFlags.Underlying addItem(PaintArgs args) { return paint(args); }
	/**
	 * Paints the adornment's background into area on the canvas, outside a chart, with bg as the
	 * back colour (.NET's AdornmentBase.PaintBackground): a one-off graphics context and background
	 * settings carry the paint pass, and area receives the bounds the pass leaves.
	 */
	default void paintBackground(com.belnevo.sfxnet.internal.Canvas canvas, Bounds area, com.belnevo.sfxnet.System.Drawing.Color bg)
	{
		GraphicsContext g = new GraphicsContext(canvas);
		ChartCell settings = new ChartCell();
		settings.backColor.assign(bg);
		PaintBarState context = new PaintBarState();
		context.endAnchor = this;
		context.parent = g;
		PaintArgs paintArgs = new PaintArgs(AdornmentItem.Background.mUnderlyingValue, g, area, settings, context);
		paint(paintArgs);
		area.assign(paintArgs.bounds);
		// Detaches the canvas so the temporary context keeps no reference to it.
		g.setCanvas((com.belnevo.sfxnet.internal.Canvas)null);
	}

	/**
	 * The item to measure, the outer area and clip it adjusts (the caller's objects) and the dock
	 * (a DockArea value; 0 for a layout pass, 1 for a paint pass where no dock applies).
	 */
	public static class BoundsArgs
	{
		public AdornmentItem.Underlying item = new AdornmentItem.Underlying();
		public Bounds bounds = (Bounds)null;
		public Bounds innerBounds = (Bounds)null;
		public Int32 dock = new Int32(0);

		public BoundsArgs(AdornmentItem.Underlying item, Bounds bounds, Bounds innerBounds, Int32 dock)
		{
			this.item.assign(item);
			this.bounds = bounds;
			this.innerBounds = innerBounds;
			this.dock.assign(dock);
		}
	}

	/**
	 * The item to paint on the graphics surface, the area (bounds), the cell settings and the bar
	 * paint state (context), all the caller's objects.
	 */
	public static class PaintArgs
	{
		public AdornmentItem.Underlying item = new AdornmentItem.Underlying();
		public BorderOwner graphics = (BorderOwner)null;
		public Bounds bounds = (Bounds)null;
		public ChartCell settings = (ChartCell)null;
		public PaintBarState context = (PaintBarState)null;

		public PaintArgs(AdornmentItem.Underlying item, BorderOwner graphics, Bounds bounds, ChartCell settings, PaintBarState context)
		{
			this.item.assign(item);
			this.graphics = graphics;
			this.bounds = bounds;
			this.settings = settings;
			this.context = context;
		}
	}

	/**
	 * The adornment asking (source), the dock of the strip and the two thicknesses the called
	 * adornment reports (the caller's Int32 objects).
	 */
	public static class LayoutArgs
	{
		public Adornment source = (Adornment)null;
		public DockArea.Underlying dock = new DockArea.Underlying();
		public Int32 leading = (Int32)null;
		public Int32 trailing = (Int32)null;

		public LayoutArgs(Adornment source, DockArea.Underlying dock, Int32 leading, Int32 trailing)
		{
			this.source = source;
			this.dock.copyFrom(dock);
			this.leading = leading;
			this.trailing = trailing;
		}
	}
}
