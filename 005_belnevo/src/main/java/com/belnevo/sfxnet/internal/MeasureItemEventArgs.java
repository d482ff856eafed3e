package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

/**
 * The arguments an owner-drawn menu item is measured with (MeasureItem): the canvas to measure on,
 * the item's index, and the width and height the item sets.
 */
public class MeasureItemEventArgs extends EventArgs
{
	private final Canvas graphics;
	private final Int32 index;
	private Int32 itemHeight = new Int32(0);
	private Int32 itemWidth = new Int32(0);

	public MeasureItemEventArgs(Canvas graphics, Int32 index, Int32 itemHeight)
	{
		this.graphics = graphics;
		this.index = index;
		this.itemHeight = itemHeight.copy();
	}

	public Canvas getGraphics()
	{
		return graphics;
	}

	public Int32 getIndex()
	{
		return index;
	}

	/** ItemHeight. */
	public Int32 gt()
	{
		return itemHeight;
	}

	/** Sets ItemHeight. */
	public void setItemHeight(Int32 value)
	{
		itemHeight = value.copy();
	}

	/** Sets ItemWidth. */
	public void setItemWidth(Int32 value)
	{
		itemWidth = value.copy();
	}

	public Int32 getItemHeight()
	{
		return itemHeight;
	}

	public Int32 getItemWidth()
	{
		return itemWidth;
	}
}
