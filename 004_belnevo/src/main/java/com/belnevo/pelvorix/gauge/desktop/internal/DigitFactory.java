package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * Builds the glyphs of a digital panel, one group per character, in digit units: a digit cell is
 * 1 wide and getHeightRatio() high, its top left corner at the group's origin. Every segment of
 * the glyph set is drawn, lit or dark; a character the set has no glyph for is drawn all dark.
 */
public abstract class DigitFactory extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	private final DigitalAppearance panel;

	protected DigitFactory(DigitalAppearance panel)
	{
		this.panel = panel;
	}

	protected DigitalAppearance getPanel()
	{
		return panel;
	}

	/** The height of a digit cell for a width of 1. */
	public abstract Single getHeightRatio();

	/** Adds segment number index of the glyph to the group. */
	protected abstract void addSegment(DigitGroup group, int index, boolean lit);

	public DigitGroup createDigitGlyph(char ch)
	{
		GlyphSet glyphs = panel.getGlyphSet();
		com.belnevo.sfxnet.System.Boolean[] segments = glyphs.getSegments(ch);
		DigitGroup group = new DigitGroup();
		int width = glyphs.getWidth().mValue;
		for (int i = 0; i < width; i++)
		{
			addSegment(group, i, segments != null && segments[i].mValue);
		}
		return group;
	}

	/**
	 * A separator sits in the gap between two digit cells, centred on the group's origin: '.' a dot
	 * at the foot, ',' a dot with a tail, ':' two dots.
	 */
	public DigitGroup createSeparatorGlyph(char ch)
	{
		float height = getHeightRatio().mValue;
		float radius = 0.09f;
		DigitGroup group = new DigitGroup();
		if (ch == ':')
		{
			group.add(new DigitSegmentShape(panel, 0.0f, height * 0.3f, radius, true));
			group.add(new DigitSegmentShape(panel, 0.0f, height * 0.7f, radius, true));
			return group;
		}
		group.add(new DigitSegmentShape(panel, 0.0f, height - radius, radius, true));
		if (ch == ',')
		{
			group.add(new DigitSegmentShape(panel, new float[] { radius * 0.2f, height - radius, radius, height - radius, -radius, height + 2 * radius }, true));
		}
		return group;
	}
}
