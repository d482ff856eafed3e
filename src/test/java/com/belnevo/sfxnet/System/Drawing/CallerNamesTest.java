/*
 * Checks drawing helpers by pixel and by value. It covers a curve drawn over a range of segments,
 * a gradient reshaped by a three-point blend, the direction a vertical gradient's transform gives,
 * and the alpha flag of an ARGB bitmap. It also covers a font's size in points, edge setters on a
 * bounds value and colour comparison by value.
 */
package com.belnevo.sfxnet.System.Drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Blend;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ImageFlags;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.Pen;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The drawing work added under the callers' names: spline, blend, image flags, font points, edges. */
class CallerNamesTest
{
    static final int RED = 0xFFFF0000, WHITE = 0xFFFFFFFF;

    @Test
    void curvePassesThroughItsPointsAndStopsAtTheLastSegment()
    {
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics g = new Graphics(img.createGraphics());
        g.clear(Color.white());
        PointF[] points = { new PointF(5, 20), new PointF(20, 5), new PointF(35, 20), new PointF(20, 35) };
        // Offset 0, 2 segments and tension 0.5: the curve runs through the first three points, and
        // the fourth only shapes the end.
        g.drawCurve(new Pen(Color.red(), 3f), points, 0, 2, 0.5f);
        assertEquals(RED, img.getRGB(20, 5), "through the middle point");
        // (34, 19) lies within the 3-wide pen around the third point (35, 20).
        assertEquals(RED, img.getRGB(34, 19), "reaches the third point");
        // (20, 34), next to the fourth point, stays white because no drawn segment reaches it.
        assertEquals(WHITE, img.getRGB(20, 34), "the fourth point only shapes the end");
    }

    @Test
    void blendMixesTheTwoColoursByItsFactors()
    {
        LinearGradientBrush brush = new LinearGradientBrush(new RectangleF(0, 0, 100, 4), Color.black(), Color.white(), 0);
        Blend blend = new Blend(3);
        // Factors 0, 1, 0 at positions 0, 0.5, 1 give the start colour, black, at both ends and
        // the end colour, white, in the middle.
        blend.setFactors(new float[] { 0f, 1f, 0f });
        blend.setPositions(new float[] { 0f, 0.5f, 1f });
        brush.setBlend(blend);
        BufferedImage img = new BufferedImage(100, 4, BufferedImage.TYPE_INT_ARGB);
        Graphics g = new Graphics(img.createGraphics());
        g.fillRectangle(brush, new Rectangle(0, 0, 100, 4));
        // The low byte of the ARGB int is blue, which stands for the whole colour on a
        // black-to-white grey.
        assertTrue((img.getRGB(50, 1) & 0xFF) > 245, "white in the middle");
        assertTrue((img.getRGB(0, 1) & 0xFF) < 10 && (img.getRGB(99, 1) & 0xFF) < 10, "black at both ends");
    }

    @Test
    void rectangleTurnedByTransformRunsFromStartToEnd()
    {
        // Mode 1 over a 20 x 10 rectangle. The transform check below expects it to run from top to
        // bottom.
        LinearGradientBrush brush = new LinearGradientBrush(new RectangleF(0, 0, 20, 10), Color.black(), Color.white(), 1);
        RectangleF r = brush.getRectangle();
        float cy = r.getY() + r.getHeight() / 2f;
        // The left and right midpoints, (0, 5) and (20, 5), go through the brush transform. The
        // test expects them to land on (0, 0) and (0, 10), the top and bottom of the rectangle.
        PointF[] ends = { new PointF(r.getLeft(), cy), new PointF(r.getRight(), cy) };
        brush.getTransform().transformPoints(ends);
        assertEquals(0f, ends[0].getX(), 0.001f);
        assertEquals(0f, ends[0].getY(), 0.001f);
        assertEquals(0f, ends[1].getX(), 0.001f);
        assertEquals(10f, ends[1].getY(), 0.001f);
    }

    @Test
    void argbImageHasAlphaFlag()
    {
        int flags = new Bitmap(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png").getFlags().mValue;
        // Masking keeps only the HasAlpha bit, so other flags the bitmap reports do not affect the
        // check.
        assertEquals(ImageFlags.Underlying.HasAlpha, flags & ImageFlags.Underlying.HasAlpha);
    }

    @Test
    void sizeInPointsConvertsFromTheFontsUnit()
    {
        Font pixels = new Font(new com.belnevo.sfxnet.System.String("Dialog"), new com.belnevo.sfxnet.System.Single(16f), GraphicsUnit.Pixel.mUnderlyingValue);
        // 16 pixels read as 12 points: 16 x 72 / 96, at 72 points and 96 pixels to the inch. A
        // font already in points keeps its size of 9.
        assertEquals(12f, pixels.getSizeInPoints(), 0.001f);
        Font points = new Font(new com.belnevo.sfxnet.System.String("Dialog"), new com.belnevo.sfxnet.System.Single(9f), GraphicsUnit.Point.mUnderlyingValue);
        assertEquals(9f, points.getSizeInPoints(), 0.001f);
    }

    @Test
    void movingAnEdgeKeepsTheOppositeOne()
    {
        // Starts at x 10, y 20, 30 wide and 40 high, so right is 40 and bottom 60. Moving left to
        // 15 keeps right at 40 and leaves width 25. Moving bottom to 50 keeps top at 20 and leaves
        // height 30.
        Bounds b = new Bounds(10, 20, 30, 40);
        b.setLeft(new Int32(15));
        b.setBottom(new Int32(50));
        assertEquals(40, b.getRight().mValue);
        assertEquals(25, b.getWidth().mValue);
        assertEquals(20, b.getTop().mValue);
        assertEquals(30, b.getHeight().mValue);
    }

    @Test
    void coloursCompareByValueUnderTheNameTheCoreCalls()
    {
        // the core's title, pane and adornment tests call Color.notEquals on copies
        assertTrue(!Color.notEquals(Color.getTransparent().copy(), Color.getTransparent().copy()).mValue);
        // notEquals returns a boxed boolean read through mValue: false for equal copies, true for
        // different colours.
        assertTrue(Color.notEquals(Color.white(), Color.red()).mValue);
    }
}
