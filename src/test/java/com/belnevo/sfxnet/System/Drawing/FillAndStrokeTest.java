/*
 * Draws into small white ARGB images and checks single pixels. The cases are a cross hatch and a
 * diagonal hatch repeated from the origin, a horizontal black-to-white gradient, a dashed 2-wide
 * line, one-pixel horizontal and vertical lines, and round and arrow-anchor caps that reach past
 * the line's ends.
 */
package com.belnevo.sfxnet.System.Drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.internal.HatchBrush;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.Pen;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Hatch and gradient fills and a dashed line drawn into a small image and read back by pixel. */
class FillAndStrokeTest
{
    static final int RED = 0xFFFF0000, WHITE = 0xFFFFFFFF;

    /**
     * Each test starts from a surface cleared to white, so any pixel left unpainted reads as
     * WHITE.
     */
    static Graphics surface(BufferedImage img)
    {
        Graphics g = new Graphics(img.createGraphics());
        g.clear(Color.white());
        return g;
    }

    @Test
    void hatchRepeatsItsTileFromTheOrigin()
    {
        BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB);
        surface(img).fillRectangle(new HatchBrush(HatchStyle.Cross.mUnderlyingValue, Color.red(), Color.white()), new Rectangle(0, 0, 24, 24));
        // With an 8-pixel hatch tile, rows and columns at multiples of 8 are lines, so row 8 and
        // column 16 are red. (5, 3) lies inside a cell and stays white.
        assertEquals(RED, img.getRGB(5, 8), "row 8 is a line");
        assertEquals(RED, img.getRGB(16, 3), "column 16 is a line");
        assertEquals(WHITE, img.getRGB(5, 3));
        img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        surface(img).fillRectangle(new HatchBrush(HatchStyle.ForwardDiagonal.mUnderlyingValue, Color.red(), Color.white()), new Rectangle(0, 0, 16, 16));
        // The forward diagonal runs where x equals y within each tile, so (11, 11) is on it and
        // (11, 10) is just off it.
        assertEquals(RED, img.getRGB(11, 11));
        assertEquals(WHITE, img.getRGB(11, 10));
    }

    @Test
    void gradientRunsFromStartToEndColour()
    {
        BufferedImage img = new BufferedImage(101, 4, BufferedImage.TYPE_INT_ARGB);
        surface(img).fillRectangle(new LinearGradientBrush(new RectangleF(0, 0, 100, 4), Color.black(), Color.white(), LinearGradientMode.Horizontal.mUnderlyingValue), new Rectangle(0, 0, 100, 4));
        // Only the low byte, blue, is read, which on this grey equals every channel.
        int left = img.getRGB(0, 1) & 0xFF, mid = img.getRGB(50, 1) & 0xFF, right = img.getRGB(99, 1) & 0xFF;
        assertTrue(left < 10 && right > 245, left + " / " + right);
        // At x 50, half of 100, the grey should be near 128, half of 255, within 12.
        assertTrue(Math.abs(mid - 128) < 12, "half way is half grey: " + mid);
    }

    @Test
    void dashedLineLeavesGapsOfThePensWidth()
    {
        BufferedImage img = new BufferedImage(40, 10, BufferedImage.TYPE_INT_ARGB);
        Pen pen = new Pen(Color.red(), 2f);
        pen.setDashStyle(DashStyle.Dash.mUnderlyingValue);
        surface(img).drawLine(pen, 0f, 5f, 40f, 5f);
        // Dash is 3 widths on, 1 off: with width 2, x 0..5 red, 6..7 white, then again from 8
        assertEquals(RED, img.getRGB(1, 5));
        assertEquals(RED, img.getRGB(3, 5), "dash lengths scale with the width");
        assertEquals(RED, img.getRGB(11, 5));
        // y 4 lies within the 2-wide pen centred on y 5, so each dash is as thick as the pen.
        assertEquals(RED, img.getRGB(5, 4));
        assertEquals(WHITE, img.getRGB(7, 5));
        assertEquals(RED, img.getRGB(9, 5));
        // x 15 falls in the second gap: dash 8 to 13, gap 14 to 15.
        assertEquals(WHITE, img.getRGB(15, 5));
    }

    @Test
    void thinLinesDrawInEveryDirection()
    {
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics g = surface(img);
        // Both pens are built without a width. The vertical line is checked at its middle, y 12.
        g.drawLine(new Pen(Color.red()), 2f, 5f, 17f, 5f);
        g.drawLine(new Pen(Color.red()), 10f, 8f, 10f, 18f);
        assertEquals(RED, img.getRGB(9, 5));
        assertEquals(RED, img.getRGB(10, 12), "a one-pixel vertical line is drawn");
    }

    @Test
    void roundCapAndArrowAnchorReachPastTheEnds()
    {
        BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        Pen pen = new Pen(Color.red(), 4f);
        pen.setStartCap(LineCap.Round.mUnderlyingValue);
        pen.setEndCap(LineCap.ArrowAnchor.mUnderlyingValue);
        surface(img).drawLine(pen, 10f, 10f, 30f, 10f);
        // x 8 is two pixels before the start at 10. Only the round cap, radius 2 for the 4-wide
        // pen, reaches it.
        assertEquals(RED, img.getRGB(8, 10), "round cap beyond the start");
        // (23, 7) is 3 pixels off the centre line, beyond the 2-pixel half width, so red there
        // comes from the arrow head. (14, 7), at the same height near the start, stays white.
        assertEquals(RED, img.getRGB(23, 7), "arrow head wider than the line");
        assertEquals(WHITE, img.getRGB(14, 7));
    }
}
