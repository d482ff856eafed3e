/*
 * Checks how Graphics measures, aligns, wraps, trims and rotates text, using a shared 14-point
 * sans-serif font. Results are read back either as SizeF values and line lists, or as the bounding
 * box of dark pixels that ink() finds on an opaque white image made by white(). Each test builds
 * its own StringFormat and a fresh Graphics over a new image, so no ink or format setting carries
 * from one check to the next. The last test checks that stepping or assigning a FontStyle value
 * taken from a constant leaves that constant's number intact.
 */
package com.belnevo.sfxnet.System.Drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.StringFormatFlags;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Text measuring, alignment, wrapping and trimming as Graphics lays text out. */
class TextLayoutTest
{
    static final Font FONT = Font.fromAwt(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 14));

    /**
     * Fills every pixel with opaque white. A fresh TYPE_INT_ARGB image is all zero bits, and its
     * blue byte of 0 would make ink() count every undrawn pixel as dark.
     */
    static BufferedImage white(int w, int h)
    {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, w, h);
        // Only this setup context is released; each test creates its own Graphics2D afterwards
        // with createGraphics().
        g.dispose();
        return img;
    }

    /** {minX, maxX, minY, maxY} of the dark pixels. */
    static int[] ink(BufferedImage img)
    {
        // Minimums start at Integer.MAX_VALUE and maximums at -1, so the first dark pixel sets all
        // four bounds; with no dark pixel the array comes back unchanged.
        int[] b = { Integer.MAX_VALUE, -1, Integer.MAX_VALUE, -1 };
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                if ((img.getRGB(x, y) & 0xFF) < 128)
                {
                    // Only the low byte (blue) is tested, and a value under 128 counts as ink, so
                    // antialiased edge pixels lighter than mid-grey are left out of the box.
                    b[0] = Math.min(b[0], x); b[1] = Math.max(b[1], x);
                    b[2] = Math.min(b[2], y); b[3] = Math.max(b[3], y);
                }
        return b;
    }

    @Test
    void measuringGrowsWithTextAndLines()
    {
        // The 10×10 image only supplies a Graphics2D for measuring; nothing is drawn on it.
        Graphics g = new Graphics(white(10, 10).createGraphics());
        SizeF one = g.measureString("Chart", FONT);
        SizeF two = g.measureString("Chart Chart", FONT);
        SizeF lines = g.measureString("Chart\nChart", FONT);
        // The ratio leaves room for the space between the words: if "Chart" measured 40, "Chart
        // Chart" would have to exceed 72.
        assertTrue(two.getWidth() > one.getWidth() * 1.8f);
        // Two stacked lines are as wide as one, and exactly twice as tall within 0.01.
        assertEquals(one.getWidth(), lines.getWidth(), 0.01f);
        assertEquals(2 * one.getHeight(), lines.getHeight(), 0.01f);
    }

    @Test
    void centeredAndFarAlignmentPlaceTheInk()
    {
        StringFormat fmt = new StringFormat();
        fmt.setAlignment(StringAlignment.Center.mUnderlyingValue);
        fmt.setLineAlignment(StringAlignment.Center.mUnderlyingValue);
        BufferedImage img = white(200, 60);
        Graphics g = new Graphics(img.createGraphics());
        g.drawString("Sales", FONT, new SolidBrush(Color.black()), new RectangleF(0, 0, 200, 60), fmt);
        int[] b = ink(img);
        // The left margin is b[0] and the right margin is 199 minus b[1]; ink from 80 to 118 gives
        // margins of 80 and 81, which is within 2. The vertical check allows 8.
        assertTrue(Math.abs(b[0] - (199 - b[1])) <= 2, "left and right margins match");
        assertTrue(Math.abs(b[2] - (59 - b[3])) <= 8, "top and bottom margins nearly match");

        // Only the horizontal alignment changes here; the line alignment stays Center. A fresh
        // image and Graphics keep the earlier ink out of the reading.
        fmt.setAlignment(StringAlignment.Far.mUnderlyingValue);
        img = white(200, 60);
        g = new Graphics(img.createGraphics());
        g.drawString("Sales", FONT, new SolidBrush(Color.black()), new RectangleF(0, 0, 200, 60), fmt);
        // Column 199 is the last one, so the rightmost ink must fall within about 4 px of the
        // edge.
        assertTrue(ink(img)[1] >= 195, "far alignment ends at the right edge");
    }

    @Test
    void wrappingAndEllipsisTrimming()
    {
        Graphics g = new Graphics(white(10, 10).createGraphics());
        java.awt.Font f = FONT.getAwtFont();
        // The line height comes from the same font and render context, and is passed on to
        // layoutLines.
        float lh = com.belnevo.sfxnet.internal.TextMeasurer.lineHeight(f, g.getGraphics2D().getFontRenderContext());
        StringFormat fmt = new StringFormat();
        List<String> wrapped = g.layoutLines("alpha beta gamma", f, 60f, 0f, lh, fmt);
        // With the default format, the 60 px width forces a break at a space, giving at least two
        // lines.
        assertTrue(wrapped.size() >= 2, "wraps at spaces");

        fmt.setTrimming(StringFormat.TRIM_ELLIPSIS_CHARACTER);
        // NoWrap together with ellipsis trimming must give one line that ends in "..." and still
        // measures no wider than 60 px.
        fmt.setFormatFlags(StringFormatFlags.NoWrap.mUnderlyingValue);
        List<String> cut = g.layoutLines("A very long axis title", f, 60f, lh, lh, fmt);
        assertEquals(1, cut.size());
        assertTrue(cut.get(0).endsWith("..."));
        assertTrue(g.measureString(cut.get(0), FONT).getWidth() <= 60f);
    }

    @Test
    void verticalTextRunsDownTheRectangle()
    {
        StringFormat fmt = new StringFormat();
        fmt.setFormatFlags(StringFormatFlags.DirectionVertical.mUnderlyingValue);
        BufferedImage img = white(40, 200);
        new Graphics(img.createGraphics()).drawString("Revenue", FONT, new SolidBrush(Color.black()), new RectangleF(0, 0, 40, 200), fmt);
        int[] b = ink(img);
        // A vertical run of 7 letters in a 40×200 box must have ink more than twice as tall as it
        // is wide.
        assertTrue(b[3] - b[2] > 2 * (b[1] - b[0]), "the ink is taller than wide");
    }

    /** A style's value taken and then stepped or assigned is the caller's own; the constant keeps its bit. */
    @Test
    void styleValueTakenFromAConstantIsTheCallersOwn()
    {
        FontStyle.Underlying bold = FontStyle.Underlying.getUnderlyingValue(FontStyle.Bold);
        FontStyle.Underlying.preIncrement(bold);
        FontStyle.Underlying.assign(FontStyle.Underlying.getUnderlyingValue(FontStyle.Italic), new FontStyle.Underlying(8));
        assertEquals(1, FontStyle.Bold.mUnderlyingValue.mValue);
        assertEquals(FontStyle.Italic, FontStyle.Underlying.toFontStyle(new FontStyle.Underlying(2)));
    }
}
