package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * A length with its unit, as web controls give their width, height and border width (.NET
 * System.Web.UI.WebControls.Unit). Type codes: 1 pixel, 2 point, 3 pica, 4 inch, 5 mm, 6 cm,
 * 7 percent, 8 em, 9 ex.
 */
public class Unit extends com.belnevo.sfxnet.System.Object
{
	private static final String[] SUFFIXES = { "", "px", "pt", "pc", "in", "mm", "cm", "%", "em", "ex" };

	private final double value;
	private final int type;

	/** A length in pixels. */
	public Unit(int pixels)
	{
		this(pixels, 1);
	}

	public Unit(double value, int type)
	{
		this.value = value;
		this.type = type;
	}

	public double getValue()
	{
		return value;
	}

	public int getType()
	{
		return type;
	}

	/** A copy under System.Web.UI.WebControls' name of the type, as the version-8 server passes a control's width on (ro). */
	public com.belnevo.sfxnet.System.Web.UI.WebControls.Unit ro()
	{
		return new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(value, type);
	}

	public static Unit fromPixels(int pixels)
	{
		return new Unit(pixels);
	}

	/**
	 * The length in pixels at 96 pixels an inch. Percent, em and ex have no fixed size; their value
	 * is taken as it is.
	 */
	public static int toPixels(Unit unit)
	{
		switch (unit.type)
		{
			case 2: return (int) (unit.value * 96.0 / 72.0);
			case 3: return (int) (unit.value * 16.0);
			case 4: return (int) (unit.value * 96.0);
			case 5: return (int) (unit.value * 96.0 / 25.4);
			case 6: return (int) (unit.value * 96.0 / 2.54);
			default: return (int) unit.value;
		}
	}

	/** The value in the culture's number format followed by the unit's suffix, e.g. "375px". */
	public String format(CultureInfo culture)
	{
		DecimalFormat number = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(culture.getLocale()));
		return number.format(value) + (type >= 0 && type < SUFFIXES.length ? SUFFIXES[type] : "");
	}
}
