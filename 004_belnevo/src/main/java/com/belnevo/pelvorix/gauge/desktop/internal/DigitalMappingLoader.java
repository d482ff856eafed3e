package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.InvalidFileException;

import java.util.List;

/**
 * Reads a digital mapping (".digitalmapping"). The first line that is not blank or a comment
 * ("#...") is "width N", the number of segments of a glyph; each further line is a character and
 * its glyph, the segments in order as 0 (dark) or 1 (lit), e.g. "1 0110000". The character is
 * written as itself or as U+XXXX (needed for a space).
 */
public class DigitalMappingLoader extends com.belnevo.sfxnet.System.Object
{
	public GlyphSet load(ResourceLocation location)
	{
		List<java.lang.String> lines = location.readLines();
		GlyphSet set = null;
		for (java.lang.String line : lines)
		{
			java.lang.String text = line.trim();
			if (text.isEmpty() || text.startsWith("#"))
			{
				continue;
			}
			java.lang.String[] parts = text.split("\\s+");
			if (set == null)
			{
				if (parts.length != 2 || !parts[0].equals("width") || !parts[1].matches("[1-9][0-9]*"))
				{
					throw invalid(location, line);
				}
				set = new GlyphSet(Integer.parseInt(parts[1]));
				continue;
			}
			if (parts.length != 2 || parts[1].length() != set.getWidth().mValue || !parts[1].matches("[01]+"))
			{
				throw invalid(location, line);
			}
			char ch;
			if (parts[0].length() == 1)
			{
				ch = parts[0].charAt(0);
			}
			else if (parts[0].matches("U\\+[0-9A-Fa-f]{4}"))
			{
				ch = (char) Integer.parseInt(parts[0].substring(2), 16);
			}
			else
			{
				throw invalid(location, line);
			}
			boolean[] lit = new boolean[parts[1].length()];
			for (int i = 0; i < lit.length; i++)
			{
				lit[i] = parts[1].charAt(i) == '1';
			}
			set.setSegments(ch, lit);
		}
		if (set == null)
		{
			throw new InvalidFileException("No glyph width in " + com.belnevo.sfxnet.System.String.toJava(location.getName()));
		}
		return set;
	}

	private static InvalidFileException invalid(ResourceLocation location, java.lang.String line)
	{
		return new InvalidFileException("Not a digital mapping line in " + com.belnevo.sfxnet.System.String.toJava(location.getName()) + ": " + line);
	}
}
