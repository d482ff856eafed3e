package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * The arguments of an owner-drawn list's MeasureItem (.NET MeasureItemEventArgs) under the name the
 * desktop command list gives them: the graphics, the index of the item and its height.
 */
public class ListDrawItemArgs extends MeasureItemEventArgs
{
	public ListDrawItemArgs(Canvas graphics, Int32 index, Int32 itemHeight)
	{
		super(graphics, index, itemHeight);
	}

	public Int32 getItemIndex() { return getIndex(); }
}
