package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;

/**
 * Stock drawing styles: the frame pen outlines an annotation while it is moved or sized, a
 * 1-pixel dotted black line.
 */
public final class StockStyles
{
	private StockStyles()
	{
	}

	public static Pen getFramePen()
	{
		Pen pen = new Pen(Color.getBlack(), 1f);
		pen.setDashStyle(DashStyle.Dot.mUnderlyingValue.mValue);
		return pen;
	}
}
