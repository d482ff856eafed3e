/*
 * Builds a Palette from two class-path resources: PaletteColorLoader reads the list of colours,
 * and PaletteMappingLoader reads which gauge part takes which colour. The test checks the colour
 * count and one entry, that a part with no mapping gives Color.EMPTY, and that a palette name with
 * no file throws FileNotFoundException.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceType;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.FileNotFoundException;
import org.junit.jupiter.api.Test;

/** A native palette is read from the .gpal files shipped beside the gauge classes. */
class PaletteLoaderTest
{
    /**
     * Pairs a file name with the underlying value of a resource type, the form that every loader
     * here takes.
     */
    private static ResourceLocation at(java.lang.String name, ResourceType type)
    {
        return new ResourceLocation(new String(name), type.mUnderlyingValue);
    }

    @Test
    void readsShippedPaletteColoursAndMapsUnmappedPartsToEmpty()
    {
        Palette palette = new Palette(
            new PaletteColorLoader().load(at("Alternate.gpal", ResourceType.PaletteColor)),
            new PaletteMappingLoader().load(at("Alternate_Mapping.gpal", ResourceType.PaletteMapping)));
        assertEquals(17, palette.getColors().length);
        // Colours are compared as ARGB integers, so only the channel values must match, not the
        // Color objects themselves.
        assertEquals(Color.fromRgb(new com.belnevo.sfxnet.System.Int32(255), new com.belnevo.sfxnet.System.Int32(255), new com.belnevo.sfxnet.System.Int32(255)).toArgb().mValue,
            palette.getColors()[1].toArgb().mValue);
        // The test expects the Label part to have no mapping in this palette, so getColor falls
        // back to Color.EMPTY.
        assertEquals(Color.EMPTY.toArgb().mValue, palette.getColor(PaletteMappingTarget.Label.mUnderlyingValue).toArgb().mValue);
    }

    @Test
    void missingPaletteIsRefused()
    {
        assertThrows(FileNotFoundException.class, () -> new PaletteColorLoader().load(at("NoSuchStyle.gpal", ResourceType.PaletteColor)));
    }
}
