package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * One solid segment of a filler: a rectangle of the band, filled with the colour its colour source
 * gives (the filler's colour, or the colour of the section or strip the segment lies in).
 */
public class GradientFillShape extends FillShape
{
    private static final long serialVersionUID = 1L;

    private final RectangleConverter bounds;

    public GradientFillShape(RectangleConverter bounds, CharacterRenderable element, ColorSource colors)
    {
        super(element, colors);
        this.bounds = bounds;
    }

    @Override
    protected BoundsAccumulator createOutline()
    {
        BoundsAccumulator outline = new BoundsAccumulator();
        outline.addRectangle(this.bounds);
        return outline;
    }

    @Override
    protected void draw(TraceSink sink)
    {
        SolidBrush brush = new SolidBrush(this.getColors().getBaseColor());
        try
        {
            sink.fillRectangle(brush, this.bounds.getX(), this.bounds.getY(), this.bounds.getWidth(), this.bounds.getHeight());
        }
        finally
        {
            brush.dispose();
        }
    }
}
