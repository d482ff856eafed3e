package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * Draws characters as a matrix of round LEDs, five columns by seven rows, the glyph set's
 * segments taken row by row from the top left.
 */
public class LedDigitRenderer extends DigitRenderer
{
	private static final long serialVersionUID = 1L;

	private static final int COLUMNS = 5;
	private static final float PITCH = 1.0f / COLUMNS;

	public LedDigitRenderer(DigitalAppearance panel)
	{
		super(panel);
	}

	@Override
	public CharacterSets.Underlying getCharacterSet()
	{
		return new CharacterSets.Underlying(CharacterSets.Underlying.All);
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
				int rows = (getPanel().getGlyphSet().getWidth().mValue + COLUMNS - 1) / COLUMNS;
				return new Single(rows * PITCH);
			}

			@Override
			protected void addSegment(DigitGroup group, int index, boolean lit)
			{
				float x = (index % COLUMNS + 0.5f) * PITCH;
				float y = (index / COLUMNS + 0.5f) * PITCH;
				group.add(new DigitSegmentShape(getPanel(), x, y, PITCH * 0.4f, lit));
			}
		};
	}
}
