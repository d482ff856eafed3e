package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/**
 * Stock brushes: the default one fills the end handles of a selected arrow.
 */
public final class GraphicsBrushes
{
	private GraphicsBrushes()
	{
	}

	public static Brush getDefaultBrush()
	{
		return new SolidBrush(Color.getBlack());
	}
}
