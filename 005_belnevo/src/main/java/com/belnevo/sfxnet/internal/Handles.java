package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/**
 * The brush that fills the sizing handles of a selected annotation.
 */
public final class Handles
{
	private Handles()
	{
	}

	public static Brush getBrush()
	{
		return new SolidBrush(Color.getBlack());
	}
}
