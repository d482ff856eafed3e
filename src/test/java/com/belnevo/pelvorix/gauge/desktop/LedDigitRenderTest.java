package com.belnevo.pelvorix.gauge.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.gauge.desktop.internal.CharacterStyleDefinition;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitFactory;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance;
import com.belnevo.pelvorix.gauge.desktop.internal.FillShape;
import com.belnevo.pelvorix.gauge.desktop.internal.LedDigitRenderer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.Matrix;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/** An LED digit is a five by seven matrix of dots, lit where its glyph has them. */
class LedDigitRenderTest
{
    @Test
    void theDigitOneLightsItsColumnOfDots()
    {
        DigitalAppearance panel = new DigitalAppearance(null);
        panel.setStyle(CharacterStyleDefinition.led01());
        panel.setColor(new Color(new java.awt.Color(0, 160, 0)));
        DigitFactory digits = new LedDigitRenderer(panel).getDigitFactory();
        DigitGroup one = digits.createDigitGlyph('1');
        assertEquals(35, one.getChildren().getCount().mValue);
        assertEquals(1.4f, digits.getHeightRatio().mValue, 1e-6);

        // 100 pixels to the unit: each dot sits in a 20 pixel cell.
        BufferedImage image = new BufferedImage(100, 140, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        GraphicsContext sink = new GraphicsContext(new Graphics2(graphics));
        Matrix unit = new Matrix();
        unit.scale(100f, 100f);
        sink.setTransform(unit);
        for (int i = 0; i < one.getChildren().getCount().mValue; i++)
        {
            ((FillShape) one.getChildren().getItemGraphicalTreeItem(new Int32(i))).render(sink);
        }
        graphics.dispose();

        // Row 1, column 3 (the stem of the one) is lit; row 1, column 1 is a dark dot.
        assertEquals(0xFF00A000, image.getRGB(50, 10));
        assertEquals(15, image.getRGB(10, 10) >>> 24);
    }
}
