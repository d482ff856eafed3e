package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.HashMap;
import java.util.Map;

/**
 * How a digital panel shows characters: each glyph is the set of lit segments (or LED dots) out of
 * the width the mapping has, in segment order. A character with no glyph is not shown.
 */
public class GlyphSet extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final int width;
	private final Map<Character, boolean[]> glyphs = new HashMap<Character, boolean[]>();

	public GlyphSet(int width)
	{
		this.width = width;
	}

	/** The number of segments of a glyph. */
	public Int32 getWidth()
	{
		return new Int32(width);
	}

	/** The segments of the character's glyph, lit or not; null when the character has none. */
	public Boolean[] getSegments(char ch)
	{
		boolean[] lit = glyphs.get(ch);
		if (lit == null)
		{
			return null;
		}
		Boolean[] segments = new Boolean[lit.length];
		for (int i = 0; i < lit.length; i++)
		{
			segments[i] = new Boolean(lit[i]);
		}
		return segments;
	}

	/** Gives the character the glyph with these segments lit (one entry per segment). */
	public void setSegments(char ch, boolean[] lit)
	{
		glyphs.put(ch, lit.clone());
	}

	/** A set with the same glyphs, which can be changed without changing this one. */
	public GlyphSet copy()
	{
		GlyphSet set = new GlyphSet(width);
		for (Map.Entry<Character, boolean[]> glyph : glyphs.entrySet())
		{
			set.glyphs.put(glyph.getKey(), glyph.getValue().clone());
		}
		return set;
	}
}
