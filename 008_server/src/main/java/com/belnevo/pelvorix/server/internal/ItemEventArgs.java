/*
 * Carries the data for drawing or handling one chart item: the graphics, the item's font and
 * bounds, and its index, state, depth and order. A second set of getter names maps onto the same
 * fields. The bounds live in a rectangle the event args own. assign copies every field from
 * another instance, and resetState swaps in a new empty rectangle.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;

public class ItemEventArgs extends EventArgs
{
	private com.belnevo.sfxnet.internal.ChartGraphics series = null;
	private int index = 0;
	/**
	 * The args own this rectangle. The constructor and assign copy into it with set rather than
	 * storing the caller's rectangle.
	 */
	private com.belnevo.sfxnet.System.Drawing.Rectangle selection = new com.belnevo.sfxnet.System.Drawing.Rectangle();
	private int state = 0;
	private int depth = 0;
	private int order = 0;
	private Font font = null;

	public ItemEventArgs(com.belnevo.sfxnet.internal.ChartGraphics series, Font font, com.belnevo.sfxnet.System.Drawing.Rectangle selection, int index, int state, int depth, int order)
	{
		this.series = series;
		this.index = index;
		this.selection.set(selection);
		this.state = state;
		this.depth = depth;
		this.order = order;
		this.font = font;
	}

	public com.belnevo.sfxnet.internal.ChartGraphics getSeries()
	{
		return this.series;
	}

	/** The names the annotation toolbar's item painter reads the graphics, the bounds and the sub index by. */
	public com.belnevo.sfxnet.internal.ChartGraphics getGraphics() { return getSeries(); }
	public com.belnevo.sfxnet.System.Drawing.Rectangle getBounds() { return getSelection(); }
	public int getSubIndex() { return getDepth(); }

	public int getIndex()
	{
		return this.index;
	}

	/**
	 * Returns the owned rectangle itself, so changes made through it (or through getBounds) change
	 * these args.
	 */
	public com.belnevo.sfxnet.System.Drawing.Rectangle getSelection()
	{
		return this.selection;
	}

	public int getState()
	{
		return this.state;
	}

	public int getDepth()
	{
		return this.depth;
	}

	public int getOrder()
	{
		return this.order;
	}

	public Font getFont()
	{
		return this.font;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
	{
		super.assign((ItemEventArgs)source);
		this.series = ((ItemEventArgs)source).series;
		this.index = ((ItemEventArgs)source).index;
		this.selection.set(((ItemEventArgs)source).selection);
		this.state = ((ItemEventArgs)source).state;
		this.depth = ((ItemEventArgs)source).depth;
		this.order = ((ItemEventArgs)source).order;
		this.font = ((ItemEventArgs)source).font;
		return this;
	}

	@Override
	public void resetState()
	{
		super.resetState();
		this.resetSelection();
	}

	/**
	 * Replaces the rectangle with a new empty one instead of clearing it, so a rectangle a caller
	 * obtained earlier keeps its old bounds.
	 */
	public void resetSelection()
	{
		this.selection = new com.belnevo.sfxnet.System.Drawing.Rectangle();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
