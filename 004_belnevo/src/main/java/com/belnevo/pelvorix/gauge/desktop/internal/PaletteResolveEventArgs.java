package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteColorCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingCollection;
import com.belnevo.sfxnet.System.EventArgs;

import java.io.Serializable;

/**
 * Asks a palette handler for the colours and the part-to-colour mappings of a palette that is not
 * built in. The palette is resolved only when the handler sets both.
 */
public class PaletteResolveEventArgs extends EventArgs implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final InternalPalette palette;
    private PaletteColorCollection colors = (PaletteColorCollection)null;
    private PaletteMappingCollection mappings = (PaletteMappingCollection)null;

    public PaletteResolveEventArgs(InternalPalette palette)
    {
        this.palette = palette;
    }

    public InternalPalette getPalette()
    {
        return palette;
    }

    public PaletteColorCollection getColors()
    {
        return colors;
    }

    public void setColors(PaletteColorCollection colors)
    {
        this.colors = colors;
    }

    public PaletteMappingCollection getMappings()
    {
        return mappings;
    }

    public void setMappings(PaletteMappingCollection mappings)
    {
        this.mappings = mappings;
    }
}
