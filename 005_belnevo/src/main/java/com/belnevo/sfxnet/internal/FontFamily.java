package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.Locale;

/**
 * A font family installed on this machine (Java's logical families Dialog, Serif, SansSerif,
 * Monospaced and DialogInput always are).
 */
public class FontFamily extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private final java.lang.String name;

	/**
	 * The installed family of this name, case ignored; an unknown name throws ArgumentException.
	 */
	public FontFamily(String name)
	{
		java.lang.String found = null;
		for (java.lang.String f : installedNames())
		{
			if (f.equalsIgnoreCase(name.mValue))
			{
				found = f;
				break;
			}
		}
		if (found == null)
		{
			throw new ArgumentException("Font '" + name.mValue + "' cannot be found.");
		}
		this.name = found;
	}

	private FontFamily(java.lang.String name, boolean known)
	{
		this.name = name;
	}

	private static java.lang.String[] installedNames()
	{
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(Locale.ENGLISH);
	}

	/**
	 * Every installed family, sorted by name.
	 */
	public static FontFamily[] getFamilies()
	{
		java.lang.String[] names = installedNames();
		Arrays.sort(names, java.lang.String.CASE_INSENSITIVE_ORDER);
		FontFamily[] res = new FontFamily[names.length];
		for (int i = 0; i < names.length; i++)
		{
			res[i] = new FontFamily(names[i], true);
		}
		return res;
	}

	/**
	 * The sans-serif family text is drawn in when none is named.
	 */
	public static FontFamily getDefault()
	{
		return new FontFamily(java.awt.Font.SANS_SERIF, true);
	}

	public static FontFamily fromAwtFont(java.awt.Font font)
	{
		return new FontFamily(font.getFamily(Locale.ENGLISH), true);
	}

	public String getName() { return new String(name); }

	public String getFamilyName() { return new String(name); }

	/**
	 * Whether the family can show this style (FontStyle bits: 1 bold, 2 italic, 4 underline,
	 * 8 strikeout). Java2D derives bold and italic for any family and draws the lines itself, so a
	 * style is available wherever the family shows Latin letters.
	 */
	/** The ascent in design units of an em of 2048 (as TrueType fonts are made), from the family's line metrics in this style. */
	public int getCellAscent(int style) { return Math.round(cellMetrics(style).getAscent()); }

	public int getCellDescent(int style) { return Math.round(cellMetrics(style).getDescent()); }

	private java.awt.font.LineMetrics cellMetrics(int style)
	{
		java.awt.Font f = new java.awt.Font(name, style & 3, 2048);
		return f.getLineMetrics("Ag", new java.awt.font.FontRenderContext(null, false, false));
	}

	public boolean isStyleAvailable(int style)
	{
		return new java.awt.Font(name, style & 3, 12).canDisplay('A');
	}

	/**
	 * Equal when both are null or both name the same family.
	 */
	public static Boolean equal(FontFamily a, FontFamily b)
	{
		if (a == null || b == null)
		{
			return new Boolean(a == b);
		}
		return new Boolean(a.name.equalsIgnoreCase(b.name));
	}

	public static Boolean notEqual(FontFamily a, FontFamily b) { return new Boolean(!equal(a, b).mValue); }

	@Override
	public boolean equals(java.lang.Object obj)
	{
		return obj instanceof FontFamily && ((FontFamily) obj).name.equalsIgnoreCase(name);
	}

	@Override
	public int hashCode()
	{
		return name.toLowerCase(Locale.ENGLISH).hashCode();
	}

	@Override
	public java.lang.String toString()
	{
		return "[FontFamily: Name=" + name + "]";
	}
}
