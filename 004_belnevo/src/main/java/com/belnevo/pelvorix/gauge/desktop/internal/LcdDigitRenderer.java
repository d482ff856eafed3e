package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * Draws characters as LCD segments: seven segments (a top, b upper right, c lower right, d bottom,
 * e lower left, f upper left, g middle) or fourteen (those, with the middle split into g1 left and
 * g2 right, then h upper left diagonal, i upper centre, j upper right diagonal, k lower left
 * diagonal, l lower centre, m lower right diagonal), as the glyph set's width says.
 */
public class LcdDigitRenderer extends DigitRenderer
{
	private static final long serialVersionUID = 1L;

	private static final float HEIGHT = 2.0f;
	private static final float THICKNESS = 0.16f;
	private static final float GAP = 0.03f;

	public LcdDigitRenderer(DigitalAppearance panel)
	{
		super(panel);
	}

	/** Seven segments show the digits; fourteen show letters as well. */
	@Override
	public CharacterSets.Underlying getCharacterSet()
	{
		if (getPanel().getGlyphSet().getWidth().mValue > 7)
		{
			return new CharacterSets.Underlying(CharacterSets.Underlying.All);
		}
		return new CharacterSets.Underlying(CharacterSets.Underlying.DigitCharacter);
	}

	@Override
	public DigitFactory getDigitFactory()
	{
		return new DigitFactory(getPanel())
		{
			private static final long serialVersionUID = 1L;

			@Override
			public Single getHeightRatio()
			{
				return new Single(HEIGHT);
			}

			@Override
			protected void addSegment(DigitGroup group, int index, boolean lit)
			{
				float[] points = segment(index, getPanel().getGlyphSet().getWidth().mValue > 7);
				if (points != null)
				{
					group.add(new DigitSegmentShape(getPanel(), points, lit));
				}
			}
		};
	}

	/** A bar with pointed ends along x from x0 to x1 at height y. */
	private static float[] horizontal(float x0, float x1, float y)
	{
		float h = THICKNESS / 2;
		return new float[] { x0, y, x0 + h, y - h, x1 - h, y - h, x1, y, x1 - h, y + h, x0 + h, y + h };
	}

	/** A bar with pointed ends along y from y0 to y1 at x. */
	private static float[] vertical(float x, float y0, float y1)
	{
		float h = THICKNESS / 2;
		return new float[] { x, y0, x + h, y0 + h, x + h, y1 - h, x, y1, x - h, y1 - h, x - h, y0 + h };
	}

	/** A slanted bar from (x0, y0) to (x1, y1). */
	private static float[] diagonal(float x0, float y0, float x1, float y1)
	{
		float dx = x1 - x0;
		float dy = y1 - y0;
		float length = (float) Math.sqrt(dx * dx + dy * dy);
		float nx = -dy / length * THICKNESS / 2;
		float ny = dx / length * THICKNESS / 2;
		return new float[] { x0 + nx, y0 + ny, x1 + nx, y1 + ny, x1 - nx, y1 - ny, x0 - nx, y0 - ny };
	}

	/** The outline of segment index in a 1 by HEIGHT cell; null past the last segment. */
	static float[] segment(int index, boolean fourteen)
	{
		float h = THICKNESS / 2;
		float left = h;
		float right = 1.0f - h;
		float top = h;
		float middle = HEIGHT / 2;
		float bottom = HEIGHT - h;
		float centre = 0.5f;
		switch (index)
		{
		case 0:
			return horizontal(left + GAP, right - GAP, top);
		case 1:
			return vertical(right, top + GAP, middle - GAP);
		case 2:
			return vertical(right, middle + GAP, bottom - GAP);
		case 3:
			return horizontal(left + GAP, right - GAP, bottom);
		case 4:
			return vertical(left, middle + GAP, bottom - GAP);
		case 5:
			return vertical(left, top + GAP, middle - GAP);
		case 6:
			return fourteen ? horizontal(left + GAP, centre - GAP, middle) : horizontal(left + GAP, right - GAP, middle);
		case 7:
			return fourteen ? horizontal(centre + GAP, right - GAP, middle) : null;
		default:
			break;
		}
		if (!fourteen)
		{
			return null;
		}
		float inset = THICKNESS + GAP;
		switch (index)
		{
		case 8:
			return diagonal(left + inset, top + inset, centre - inset, middle - inset);
		case 9:
			return vertical(centre, top + GAP, middle - GAP);
		case 10:
			return diagonal(right - inset, top + inset, centre + inset, middle - inset);
		case 11:
			return diagonal(centre - inset, middle + inset, left + inset, bottom - inset);
		case 12:
			return vertical(centre, middle + GAP, bottom - GAP);
		case 13:
			return diagonal(centre + inset, middle + inset, right - inset, bottom - inset);
		default:
			return null;
		}
	}
}
