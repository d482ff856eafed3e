package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * The data of a print job's page event (.NET PrintPageEventArgs): the canvas of the page, the
 * bounds inside the margins in hundredths of an inch, and whether another page follows (the
 * handler sets that).
 */
public class PrintPageEventArgs extends com.belnevo.sfxnet.System.EventArgs
{
	private final PageCanvas graphics;
	private final Bounds marginBounds;
	private boolean hasMorePages;

	public PrintPageEventArgs(Graphics2D g, int dpi, Bounds marginBounds)
	{
		this.graphics = new PageCanvas(g, dpi);
		this.marginBounds = marginBounds;
	}

	public PageCanvas getGraphics() { return graphics; }
	public Bounds getMarginBounds() { return marginBounds; }
	public Boolean getHasMorePages() { return new Boolean(hasMorePages); }
	public void setHasMorePages(Boolean value) { hasMorePages = value.mValue; }

	/**
	 * A page's canvas: it measures in hundredths of an inch (.NET's Display unit) until the page
	 * unit is set to Pixel, which measures in the page's dots.
	 */
	public static class PageCanvas extends Canvas
	{
		private final AffineTransform device;
		private final int dpi;

		PageCanvas(Graphics2D g, int dpi)
		{
			super(g);
			this.device = g.getTransform();
			this.dpi = dpi;
			setPageUnit(GraphicsUnit.Display.mUnderlyingValue);
		}

		public void setPageUnit(GraphicsUnit.GraphicsUnitValue unit)
		{
			AffineTransform t = new AffineTransform(device);
			if (unit.mValue != GraphicsUnit.Pixel.mUnderlyingValue.mValue)
				t.scale(dpi / 100.0, dpi / 100.0);
			getGraphics2D().setTransform(t);
		}
	}
}
