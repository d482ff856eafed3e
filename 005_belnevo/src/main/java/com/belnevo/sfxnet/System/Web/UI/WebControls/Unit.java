package com.belnevo.sfxnet.System.Web.UI.WebControls;

/**
 * System.Web.UI.WebControls.Unit under its .NET name, as the server's forms and web controls
 * import it: the runtime's Unit (value and type code, 1 pixel … 7 percent).
 */
public class Unit extends com.belnevo.sfxnet.internal.Unit
{
	public Unit(int pixels)
	{
		super(pixels);
	}

	public Unit(double value, int type)
	{
		super(value, type);
	}

	public static Unit Pixel(int pixels)
	{
		return new Unit(pixels);
	}
}
