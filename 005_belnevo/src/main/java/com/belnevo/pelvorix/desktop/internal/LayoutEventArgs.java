package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutFlag;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * What the docking frame hands the chart and each docked bar while it lays them out (the server's
 * ArrangeContext): the space still free (bounds, which the bars carve their strips from, also
 * read as available and pending), the border adornment that goes around the plot, the graphics to
 * measure on and the layout flags. drawLine stays true until the border line has been placed
 * (clearLine); lineBounds is then the rectangle the border surrounds. A bar writes its own rectangle into
 * barBounds and its client part into clientRect.
 */
public class LayoutEventArgs extends com.belnevo.sfxnet.System.Object
{
	public Adornment adornment;
	public AdornmentHost2 dockFrame;
	public Bounds bounds = new Bounds();
	/** The same rectangle as bounds: what docked bars have not taken yet. */
	public Bounds available = bounds;
	public Bounds pending = bounds;
	public Bounds snapshot = new Bounds();
	public Bounds lineBounds = new Bounds();
	public Bounds barBounds = new Bounds();
	public Bounds clientRect = new Bounds();
	public BorderOwner renderContext;
	public LayoutFlag.Underlying flags = new LayoutFlag.Underlying(0);
	public com.belnevo.sfxnet.System.Boolean drawLine = new com.belnevo.sfxnet.System.Boolean(true);
	public com.belnevo.sfxnet.System.Boolean ready = new com.belnevo.sfxnet.System.Boolean(true);

	/**
	 * lineBounds and bounds both start from the given rectangle; drawLine and ready start true.
	 */
	public LayoutEventArgs(Adornment adornment, AdornmentHost2 dockFrame, Bounds bounds, BorderOwner renderContext, LayoutFlag.Underlying flags)
	{
		this.adornment = adornment;
		this.dockFrame = dockFrame;
		this.lineBounds.set(bounds);
		this.bounds.set(bounds);
		this.renderContext = renderContext;
		this.flags.assign(flags);
	}

	/**
	 * Places the border line around the space still free: lineBounds takes bounds first, then the
	 * border adornment (when ready and set) shrinks bounds to its inside. drawLine is cleared
	 * either way.
	 */
	public void clearLine()
	{
		this.lineBounds.set(this.bounds);
		this.drawLine = new com.belnevo.sfxnet.System.Boolean(false);
		if (this.ready.mValue && this.adornment != null)
		{
			Bounds inner = this.bounds.copy();
			Adornment.BoundsArgs args = new Adornment.BoundsArgs(AdornmentItem.Border.mUnderlyingValue, this.bounds, inner, new Int32(1));
			this.adornment.measure(args);
			this.bounds.set(args.bounds);
		}
	}
}
