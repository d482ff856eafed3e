package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.RectangleDock;
import com.belnevo.sfxnet.System.Int32;

import java.io.Serializable;

/**
 * One segment of an image border skin as its descriptor reads it: the dock bits saying which edges
 * the segment hangs on, and four distances whose meaning follows them (see
 * BorderAdornment.computeRects).
 */
public final class DockedRect extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	public RectangleDock.Underlying mDock = new RectangleDock.Underlying();
	public Int32 mLeft = new Int32(0);
	public Int32 mTop = new Int32(0);
	public Int32 mRight = new Int32(0);
	public Int32 mBottom = new Int32(0);

	/**
	 * Every slot gets its own new segment.
	 */
	public static DockedRect[] createArray(Int32 count)
	{
		DockedRect[] array = new DockedRect[count.mValue];
		for (int i = 0; i < array.length; i++)
		{
			array[i] = new DockedRect();
		}
		return array;
	}
}
