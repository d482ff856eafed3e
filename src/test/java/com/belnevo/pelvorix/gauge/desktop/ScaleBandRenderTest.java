package com.belnevo.pelvorix.gauge.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialScale;
import com.belnevo.pelvorix.gauge.desktop.internal.SectionShapeNode;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/** A radial scale's bar is drawn as a ring segment over the scale's arc, at its radius. */
class ScaleBandRenderTest
{
    @Test
    void theBarCoversTheSweepAndNothingElse()
    {
        RadialScale scale = new RadialScale(new Double(0), new Double(100), new Single(180f), new Single(180f));
        scale.setColor(new Color(new java.awt.Color(0, 0, 255)));
        SectionShapeNode bar = new SectionShapeNode(scale.getBar(), scale.getBar().getSectionShape(), scale);

        // The gauge's centre in the middle of a 200 pixel square, a logical unit its side.
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        GraphicsContext sink = new GraphicsContext(new Graphics2(graphics));
        Matrix frame = new Matrix();
        frame.translate(100f, 100f);
        frame.scale(200f, 200f, MatrixOrder.Prepend.mUnderlyingValue);
        sink.setTransform(frame);
        bar.render(sink);
        graphics.dispose();

        // Radius 0.9 of half the side is 90 pixels; the bar reaches in by half its thickness.
        assertEquals(0xFF0000FF, image.getRGB(100, 14));
        assertEquals(0xFF0000FF, image.getRGB(100 + 61, 100 - 61));
        // The lower half is outside the 180 to 360 degree sweep; the centre is inside the ring.
        assertEquals(0, image.getRGB(100, 186));
        assertEquals(0, image.getRGB(100, 100));
    }
}
