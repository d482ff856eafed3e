package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.sfxnet.System.Int32;

/**
 * One line of a palette's mapping file: the gauge part and the index of the palette colour it is
 * drawn in.
 */
public class PaletteMapping extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final PaletteMappingTarget.Underlying target;
	private final Int32 colorIndex;

	public PaletteMapping(PaletteMappingTarget.Underlying target, Int32 colorIndex)
	{
		this.target = target.copy();
		this.colorIndex = colorIndex.copy();
	}

	public PaletteMappingTarget.Underlying getTarget()
	{
		return target.copy();
	}

	public Int32 getColorIndex()
	{
		return colorIndex.copy();
	}
}
