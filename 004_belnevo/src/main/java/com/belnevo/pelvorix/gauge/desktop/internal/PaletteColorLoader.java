/*
 * Turns a palette resource into a colour collection, line by line in file order, so a colour's
 * position in the file is the index mappings refer to; the first bad line aborts the whole load
 * with InvalidFileException.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteColorCollection;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.InvalidFileException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a palette's colours (".gpal"): one colour a line, each starting with RGB(r,g,b); what
 * follows the colour on its line is a label. Blank lines are skipped.
 */
public class PaletteColorLoader extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Anchored at the line start; text after the closing bracket is never examined, and up to
	 * three digits pass, so "RGB(300,0,0)" matches here.
	 */
	private static final Pattern COLOR = Pattern.compile("^\\s*RGB\\(\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*\\)");

	public PaletteColorCollection load(ResourceLocation location)
	{
		PaletteColorCollection colors = new PaletteColorCollection();
		for (java.lang.String line : location.readLines())
		{
			if (line.trim().isEmpty())
			{
				continue;
			}
			Matcher m = COLOR.matcher(line);
			if (!m.find())
			{
				throw new InvalidFileException("Not a palette colour in " + com.belnevo.sfxnet.System.String.toJava(location.getName()) + ": " + line);
			}
			colors.addColor(Color.fromRgb(component(m.group(1), location, line), component(m.group(2), location, line), component(m.group(3), location, line)));
		}
		return colors;
	}

	private static Int32 component(java.lang.String digits, ResourceLocation location, java.lang.String line)
	{
		int value = Integer.parseInt(digits);
		// The pattern admits up to 999, so values 256 to 999 are rejected here; "RGB(256,0,0)"
		// fails on its first component.
		if (value > 255)
		{
			throw new InvalidFileException("Colour component above 255 in " + com.belnevo.sfxnet.System.String.toJava(location.getName()) + ": " + line);
		}
		return new Int32(value);
	}
}
