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

	/** .NET Unit.Parse: a number with an optional unit suffix (px, pt, pc, in, mm, cm, %, em, ex); no suffix means pixels. */
	public static Unit parse(java.lang.String s)
	{
		java.lang.String t = s.trim().toLowerCase(java.util.Locale.ROOT);
		int n = 0;
		while (n < t.length() && (Character.isDigit(t.charAt(n)) || t.charAt(n) == '.' || t.charAt(n) == '-' || t.charAt(n) == '+')) n++;
		int type = java.util.Arrays.asList("", "px", "pt", "pc", "in", "mm", "cm", "%", "em", "ex").indexOf(t.substring(n).trim());
		if (type == 0) type = 1;
		if (type < 0) throw new com.belnevo.sfxnet.internal.FormatException("Cannot convert " + s + " to a Unit.");
		return new Unit(java.lang.Double.parseDouble(t.substring(0, n)), type);
	}

	public static Unit Pixel(int pixels)
	{
		return new Unit(pixels);
	}
}
