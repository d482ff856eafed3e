/*
 * Draws a red line ending in an adjustable arrow cap into a white image and checks pixels. A
 * filled cap paints the whole head, while an open cap reached from the public API cap paints only
 * its wings. The second test also checks that changing the filled flag through one cap shows on
 * the other.
 */
package com.belnevo.sfxnet.System.Drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap;
import com.belnevo.sfxnet.internal.Pen;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/**
 * A line from (5, 20) to (40, 20) with a pen 2 wide ending in a 6 x 6 arrow cap: the head is
 * 12 x 12 pixels, its tip at (40, 20) and its wings at (28, 14) and (28, 26).
 */
class ArrowCapTest
{
    static final int RED = 0xFFFF0000, WHITE = 0xFFFFFFFF;

    static BufferedImage draw(AdjustableArrowCap cap)
    {
        // 48 x 40 leaves room past the tip at x 40 and around the head, which spans y 14 to 26.
        BufferedImage img = new BufferedImage(48, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics g = new Graphics(img.createGraphics());
        g.clear(Color.white());
        Pen pen = new Pen(Color.red(), 2f);
        pen.setCustomEndCap(cap);
        g.drawLine(pen, 5f, 20f, 40f, 20f);
        return img;
    }

    @Test
    void filledArrowHeadCoversTheEndOfTheLine()
    {
        BufferedImage img = draw(new AdjustableArrowCap(6f, 6f, true));
        // (31, 17) lies between the wings but off the 2-wide line centred on y 20, so red here
        // comes from the head alone.
        assertEquals(RED, img.getRGB(31, 17), "inside the head, off the line");
        assertEquals(RED, img.getRGB(31, 23), "inside the head, other side");
        assertEquals(WHITE, img.getRGB(15, 17), "beside the line, away from the head");
        // x 43 is past the tip at x 40, so the head must not overshoot.
        assertEquals(WHITE, img.getRGB(43, 20), "past the tip");
    }

    @Test
    void openArrowHeadFromTheApiCapIsOnlyItsOutline()
    {
        com.belnevo.AdjustableArrowCap api = new com.belnevo.AdjustableArrowCap(6f, 6f, true);
        // Resolver gives the drawing cap for the public cap. The next assertion expects both to
        // report the same filled flag.
        AdjustableArrowCap cap = AdjustableArrowCap.Resolver.getNETObject(api);
        cap.setFilled(false);
        assertEquals(false, api.isFilled(), "both caps share one native cap");
        BufferedImage img = draw(cap);
        // The same point that is red when the head is filled must stay white when it is open.
        assertEquals(WHITE, img.getRGB(31, 17), "inside the open head");
        // The upper wing runs from (28, 14) to (40, 20) and passes through (34, 17). (34, 22) lies
        // a pixel inside the lower wing's (34, 23).
        assertEquals(RED, img.getRGB(34, 17), "on the upper wing");
        assertEquals(RED, img.getRGB(34, 22), "on the lower wing");
    }
}
