package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * What a docking frame hands each docked element while it lays them out: the space still free
 * (bounds, which the elements carve their strips from), the plot area, the border element that
 * goes around the plot, and the canvas to measure on. changed stays true until the border has
 * been placed (applyBounds); changedBounds is then the rectangle the border surrounds.
 */
public final class ArrangeContext extends com.belnevo.sfxnet.System.Object
{
	public LayoutElement2 borderElement;
	public ItemStore chartContext;
	public Rectangle bounds = new Rectangle();
	/** The same rectangle as bounds: what docked elements have not taken yet. */
	public Rectangle remaining = bounds;
	public Rectangle clientBounds = new Rectangle();
	public Rectangle plotArea = new Rectangle();
	public Rectangle changedBounds = new Rectangle();
	public Rectangle outerBounds = new Rectangle();
	public Rectangle innerBounds = new Rectangle();
	public Canvas canvas;
	public boolean changed;
	public boolean visible;
	public int m_flags;

	/**
	 * changedBounds, bounds and plotArea all start from rect; changed and visible start true.
	 */
	public ArrangeContext(LayoutElement2 borderElement, ItemStore chartContext, Rectangle rect, Canvas canvas, int flags)
	{
		this.borderElement = borderElement;
		this.chartContext = chartContext;
		this.changedBounds.set(rect);
		this.bounds.set(rect);
		this.plotArea.set(rect);
		this.canvas = canvas;
		this.visible = true;
		this.changed = true;
		this.m_flags = flags;
	}

	/**
	 * Places the border around the space still free: changedBounds takes bounds first, then the
	 * border element (when visible and set) shrinks bounds to its inside. changed is cleared either
	 * way.
	 */
	public void applyBounds()
	{
		this.changedBounds.set(this.bounds);
		this.changed = false;
		if (this.visible && this.borderElement != null)
		{
			Rectangle inner = this.bounds.copy();
			LayoutElement2.SizeInfo info = new LayoutElement2.SizeInfo(0, this.bounds, inner, 1);
			this.borderElement.applySizeInfo(info);
			this.bounds.set(info.bounds);
			inner.set(info.clientBounds);
		}
	}

	/** A docked element that sits inside the border has the border placed before it docks. */
	public void preparePlotArea() { applyBounds(); }

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
