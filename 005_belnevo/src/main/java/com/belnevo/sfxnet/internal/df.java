package com.belnevo.sfxnet.internal;

/**
 * .NET's Control under the name the desktop chart's controls (the chart's drawing area, a bar's
 * holder) extend; all of it is RuntimeContext's.
 */
public class df extends RuntimeContext
{
	private static final long serialVersionUID = 1L;

	public df()
	{
	}
}
