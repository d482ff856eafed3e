package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.String;

/**
 * Asks an SVG handler for a vector image the gauge's resources do not have. The handler gets the
 * image's name and the loader it can read an SVG resource with, and sets the image it found.
 */
public class SvgResolveEventArgs extends EventArgs
{
    private final String name;
    private final SvgLoader loader;
    private VectorialImageState imageState = (VectorialImageState)null;

    public SvgResolveEventArgs(String name, SvgLoader loader)
    {
        this.name = name;
        this.loader = loader;
    }

    public String getName()
    {
        return name;
    }

    public SvgLoader getLoader()
    {
        return loader;
    }

    public VectorialImageState getImageState()
    {
        return imageState;
    }

    public void setImageState(VectorialImageState imageState)
    {
        this.imageState = imageState;
    }
}
