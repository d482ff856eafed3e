/*
 * Checks that DigitalMappingLoader turns a named class-path resource into a GlyphSet whose width
 * is the number of segments per glyph and whose per-character arrays say which segments are lit.
 * It also checks that a file with no glyph width is refused. The load helper builds the resource
 * location, and lit unwraps the segment flags so that they can be compared as a plain array.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceType;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvalidFileException;
import org.junit.jupiter.api.Test;

/** Digital panels take their glyphs from the .digitalmapping files shipped beside the gauge classes. */
class DigitalMappingLoaderTest
{
    private static GlyphSet load(java.lang.String name)
    {
        // The location pairs the file name with the underlying value of the DigitalMapping
        // resource type, so the loader is asked for that kind of resource.
        return new DigitalMappingLoader().load(new ResourceLocation(new String(name), ResourceType.DigitalMapping.mUnderlyingValue));
    }

    private static boolean[] lit(Boolean[] segments)
    {
        boolean[] result = new boolean[segments.length];
        for (int i = 0; i < segments.length; i++)
        {
            // Each wrapped Boolean is unwrapped through mValue; a null element would throw here,
            // so only characters that have a glyph are passed in.
            result[i] = segments[i].mValue;
        }
        return result;
    }

    @Test
    void sevenSegmentDigitLightsItsSegmentsAndUnmappedCharacterHasNoGlyph()
    {
        GlyphSet set = load("SevenSegments.digitalmapping");
        assertEquals(7, set.getWidth().mValue);
        assertArrayEquals(new boolean[] { true, true, true, false, false, false, false }, lit(set.getSegments('7')));
        // A space has a glyph that lights none of its seven segments, while 'X' has no entry at
        // all and yields null.
        assertArrayEquals(new boolean[7], lit(set.getSegments(' ')));
        assertNull(set.getSegments('X'));
    }

    @Test
    void fileWithoutGlyphWidthIsRefused()
    {
        // Alternate.gpal is a palette file, and it has no glyph width, so the mapping loader
        // throws InvalidFileException instead of returning an empty set.
        assertThrows(InvalidFileException.class, () -> load("Alternate.gpal"));
    }
}
