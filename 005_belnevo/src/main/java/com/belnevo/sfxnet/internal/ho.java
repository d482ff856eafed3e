package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * .NET's Pens (the stock pens) under the name the 002 server and the annotation extension use:
 * gl() the black pen, one pixel wide.
 */
public final class ho
{
	private ho()
	{
	}

	public static hn gl() { return new hn(Color.getBlack(), 1f); }
}
