package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.InvalidFileException;

/**
 * Reads a palette's part-to-colour mapping ("_Mapping.gpal"): one mapping a line, the name of a
 * PaletteMappingTarget constant and the index of its palette colour, separated by "=", "," or
 * spaces. Blank lines are skipped.
 */
public class PaletteMappingLoader extends com.belnevo.sfxnet.System.Object
{
	public PaletteMappingCollection load(ResourceLocation location)
	{
		PaletteMappingCollection mappings = new PaletteMappingCollection();
		for (java.lang.String line : location.readLines())
		{
			if (line.trim().isEmpty())
			{
				continue;
			}
			java.lang.String[] parts = line.trim().split("\\s*[=,]\\s*|\\s+");
			try
			{
				PaletteMappingTarget target = PaletteMappingTarget.valueOf(parts[0]);
				mappings.Add(new PaletteMapping(target.mUnderlyingValue, new Int32(Integer.parseInt(parts[1]))));
			}
			catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e)
			{
				throw new InvalidFileException("Not a palette mapping in " + com.belnevo.sfxnet.System.String.toJava(location.getName()) + ": " + line);
			}
		}
		return mappings;
	}
}
