package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteColorCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;

/**
 * A resolved palette: its colours, which replace a vector image's stop colours by index, and its
 * mappings. The colours are taken once, when the palette is made.
 */
public class Palette extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Color[] colors;
	private final PaletteMappingCollection mappings;

	public Palette(PaletteColorCollection colors, PaletteMappingCollection mappings)
	{
		this.colors = new Color[colors.getCount().mValue];
		for (int i = 0; i < this.colors.length; i++)
		{
			this.colors[i] = colors.getItemColor(new Int32(i));
		}
		this.mappings = mappings;
	}

	public Color[] getColors()
	{
		return colors.clone();
	}

	public PaletteMappingCollection getMappings()
	{
		return mappings;
	}

	/**
	 * The colour the mappings give the gauge part; a part with no mapping of its own takes the
	 * Default part's colour, and with neither (or an index past the colours) the colour is empty.
	 */
	public Color getColor(PaletteMappingTarget.Underlying target)
	{
		Color color = findColor(target.mValue);
		return color != null ? color : (color = findColor(PaletteMappingTarget.Default.mUnderlyingValue.mValue)) != null ? color : Color.EMPTY.copy();
	}

	private Color findColor(int target)
	{
		for (int i = 0; i < mappings.getCount().mValue; i++)
		{
			PaletteMapping mapping = mappings.getItemPaletteMapping(new Int32(i));
			int index = mapping.getColorIndex().mValue;
			if (mapping.getTarget().mValue == target && index >= 0 && index < colors.length)
			{
				return colors[index].copy();
			}
		}
		return null;
	}
}
