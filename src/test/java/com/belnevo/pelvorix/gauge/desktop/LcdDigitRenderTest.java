/*
 * Builds the glyph for '1' from an LCD renderer's digit factory and renders each of its seven
 * shapes into a 100 by 200 ARGB image scaled to 100 pixels a unit. It then samples single pixels:
 * the right-hand segments are the full panel colour, the top segment is that colour at low alpha,
 * and a point between segments stays transparent.
 */
package com.belnevo.pelvorix.gauge.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitFactory;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance;
import com.belnevo.pelvorix.gauge.desktop.internal.FillShape;
import com.belnevo.pelvorix.gauge.desktop.internal.LcdDigitRenderer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.Matrix;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/** A seven-segment digit lights the segments of its glyph and shows the others dark. */
class LcdDigitRenderTest
{
    @Test
    void theDigitOneLightsTheTwoRightSegmentsOnly()
    {
        DigitalAppearance panel = new DigitalAppearance(null);
        panel.setColor(new Color(new java.awt.Color(255, 0, 0)));
        DigitFactory digits = new LcdDigitRenderer(panel).getDigitFactory();
        DigitGroup one = digits.createDigitGlyph('1');
        // One child per segment, whether lit or not, so every digit has seven children.
        assertEquals(7, one.getChildren().getCount().mValue);

        // A digit cell is 1 by 2 units: 100 pixels to the unit.
        BufferedImage image = new BufferedImage(100, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        GraphicsContext sink = new GraphicsContext(new Graphics2(graphics));
        // Scaling by 100 maps the 1 by 2 unit cell onto the 100 by 200 image.
        Matrix unit = new Matrix();
        unit.scale(100f, 100f);
        sink.setTransform(unit);
        // Every child is rendered, the unlit ones too, which is how the top segment gets its faint
        // alpha.
        for (int i = 0; i < one.getChildren().getCount().mValue; i++)
        {
            ((FillShape) one.getChildren().getItemGraphicalTreeItem(new Int32(i))).render(sink);
        }
        graphics.dispose();

        // x = 92 is 0.92 units across, near the right edge; y = 50 and y = 150 are the middles of
        // the upper and lower halves.
        int upperRight = image.getRGB(92, 50);
        int lowerRight = image.getRGB(92, 150);
        // (50, 8) is 0.08 units down at mid-width, on the top segment.
        int top = image.getRGB(50, 8);
        assertEquals(0xFFFF0000, upperRight);
        assertEquals(0xFFFF0000, lowerRight);
        // A dark segment is the panel's colour at the off-digit transparency (15 by default).
        assertEquals(15, top >>> 24);
        // (50, 60) lies between segments in the upper half; a TYPE_INT_ARGB image starts fully
        // transparent, so its alpha stays 0.
        assertEquals(0, image.getRGB(50, 60) >>> 24);
    }
}
