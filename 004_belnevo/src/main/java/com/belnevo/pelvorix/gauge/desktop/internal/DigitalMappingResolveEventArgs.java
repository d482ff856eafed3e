package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * Hands a digital-mapping handler the glyph set just loaded for a mapping type; the handler may
 * change the set's glyphs before the library keeps a copy of it.
 */
public class DigitalMappingResolveEventArgs extends EventArgs
{
    private final GlyphSet glyphSet;
    private final DigitalMappingType.Underlying mappingType;

    public DigitalMappingResolveEventArgs(GlyphSet glyphSet, DigitalMappingType.Underlying mappingType)
    {
        this.glyphSet = glyphSet;
        this.mappingType = mappingType.copy();
    }

    public GlyphSet getGlyphSet()
    {
        return glyphSet;
    }

    public DigitalMappingType.Underlying getMappingType()
    {
        return mappingType.copy();
    }
}
