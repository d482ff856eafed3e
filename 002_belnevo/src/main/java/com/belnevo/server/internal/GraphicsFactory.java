package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.CanvasWrapper;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.SharedImage;

/**
 * Makes the drawing surfaces the version-8 server code measures and paints on: the version-7 core's canvas
 * (CanvasWrapper) over a graphics.
 */
public final class GraphicsFactory extends com.belnevo.sfxnet.System.Object
{
    private GraphicsFactory()
    {
    }

    /** A surface to measure text on, over the shared scratch image. */
    public static IGraphicsEx createGraphics()
    {
        return new CanvasWrapper(new ChartGraphics(SharedImage.INSTANCE.getGraphics()));
    }

    /** A surface that paints into the image. */
    public static IGraphicsEx fromImage(Image image)
    {
        return new CanvasWrapper(new ChartGraphics(Graphics.fromImage(image)));
    }

    /** A surface that paints on the graphics. */
    public static IGraphicsEx fromGraphics(Graphics graphics)
    {
        return new CanvasWrapper(new ChartGraphics(graphics));
    }

    /** The resolution (dots per inch) sizes are given in: a scale factor equal to it leaves a size as it is. */
    public static int getScaleBase()
    {
        return (int) SharedImage.INSTANCE.getGraphics().getDpiX();
    }

    /**
     * A surface that paints into the image (the bitmap a frame is rendered to, the image a frame is
     * laid out on). ownsGraphics false: the image stays the caller's, the surface is disposed by
     * whoever made it.
     */
    public static IGraphicsEx fromBitmap(Image image, boolean ownsGraphics)
    {
        return fromImage(image);
    }

    public static IGraphicsEx fromSurface(Image image, boolean ownsGraphics)
    {
        return fromImage(image);
    }
}
