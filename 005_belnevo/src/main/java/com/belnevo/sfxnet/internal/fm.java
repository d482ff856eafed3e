package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/**
 * .NET's Brushes (the stock brushes) under the name the annotation extension uses: db() the black
 * brush (StockBrushes.black()).
 */
public final class fm
{
	private fm()
	{
	}

	public static SolidBrush db() { return StockBrushes.black(); }
}
