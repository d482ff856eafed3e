package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.sfxnet.System.Int32;

/**
 * The palette colour of an element that alternates along its collection (sections, strips): the
 * first, fourth, ... take AlternateSection1, the second AlternateSection2, the third
 * AlternateSection3. An element in no collection (index -1) has none.
 */
public final class PaletteIndexMapper
{
	private PaletteIndexMapper()
	{
	}

	public static PaletteMappingTarget.Underlying fromIndex(Int32 index)
	{
		if (index.mValue < 0)
			return PaletteMappingTarget.NotDefined.mUnderlyingValue;
		return new PaletteMappingTarget.Underlying(PaletteMappingTarget.Underlying.AlternateSection1 + index.mValue % 3);
	}
}
