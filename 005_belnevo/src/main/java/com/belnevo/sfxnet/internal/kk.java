package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/**
 * .NET's Brushes (the stock brushes) under the name the desktop chart uses: kk() the black brush,
 * with which an annotation's selection handles are filled.
 */
public final class kk
{
	private kk()
	{
	}

	public static SolidBrush kk() { return StockBrushes.black(); }
}
