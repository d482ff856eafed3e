/*
 * Paints an unlicensed gauge into an image and counts pixels, so that written text can be told
 * apart from gauge graphics.
 */
package com.belnevo.pelvorix.gauge.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/**
 * Without a licence key a gauge is made, but its paint stops and writes the licence error: dark
 * text on the background, none of the gauge's coloured border or needle.
 */
class GaugeLicenceTest
{
    @Test
    void anUnlicensedRadialGaugePaintsTheLicenceErrorInsteadOfTheGauge()
    {
        RadialGauge gauge = new RadialGauge();
        gauge.setSize(300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        // A white fill gives a known background, so any dark or coloured pixel must come from the
        // gauge's paint.
        g.fillRect(0, 0, 300, 300);
        gauge.paint(g);
        g.dispose();

        int dark = 0, coloured = 0;
        for (int y = 0; y < 300; y++)
            for (int x = 0; x < 300; x++)
            {
                Color c = new Color(image.getRGB(x, y));
                int max = Math.max(c.getRed(), Math.max(c.getGreen(), c.getBlue()));
                int min = Math.min(c.getRed(), Math.min(c.getGreen(), c.getBlue()));
                // Dark means that no channel reaches 100; black (0, 0, 0) counts, while white
                // (255, 255, 255) does not.
                if (max < 100)
                    dark++;
                // A spread over 60 between channels means a saturated colour: red (255, 0, 0) has
                // spread 255, while any grey such as (128, 128, 128) has spread 0.
                if (max - min > 60)
                    coloured++;
            }
        // The test only holds while no licence is set, so this precondition is asserted before the
        // pixel counts.
        assertFalse(BaseGauge.isLicensed());
        assertTrue(dark > 50, "licence error text drawn: " + dark + " dark pixels");
        assertEquals(0, coloured, "no gauge colours drawn");
    }
}
