/*
 * Exercises the border code. `Skin` is a bare `AdornmentStyle` used only to run `readFrom`.
 * `Descriptor` builds the binary skin descriptor that `readFrom` parses in a fixed order: each
 * string is one length byte followed by UTF-8 bytes, and each count is a 4-byte little-endian int.
 * Further tests cover the skipped read when no resource exists, the edge insets of
 * `insetByBorders`, painting by a simple border and an image border, and colour text without
 * alpha.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnevo.pelvorix.server.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An image border skin's descriptor read through its extractor, and the simple border's inset rule. */
class ImageBorderSkinTest
{
    private static final class Skin extends AdornmentStyle
    {
        /**
         * The painter is null and the layout is empty, so only the fields filled by `readFrom` are
         * tested.
         */
        public BorderPainter getAdornmentSource() { return null; }

        public void layout() { }
    }

    private static final class Descriptor
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        /**
         * Each value takes four little-endian bytes; for example, 5 is written as 05 00 00 00.
         */
        Descriptor count(int... values)
        {
            for (int v : values)
                out.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array());
            return this;
        }

        Descriptor text(String s)
        {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            // `ByteArrayOutputStream.write(int)` keeps only the low eight bits, so this length
            // byte is correct only for strings of up to 255 bytes.
            out.write(b.length);
            out.writeBytes(b);
            return this;
        }
    }

    @Test
    void descriptorIsReadInOrder(@TempDir Path dir) throws Exception
    {
        // The asserts trace the order. "2" becomes the flags. The four-part colour ends with blue
        // 30. The second name, "Frame", is kept. The fourth group of four is the only one holding
        // 5, and gives the inner bounds' top. The single 9 and 11 become the two offsets. In (1,
        // 5, 1, 2, 3, 4), the first alternate point has dock 5 and bottom 4.
        Descriptor d = new Descriptor().text("2").text("255,10,20,30").text("Title").text("Frame")
            .count(1, 1, 1, 1).count(2, 2, 2, 2).count(3, 3, 3, 3).count(4, 5, 6, 7).count(8, 8, 8, 8)
            .count(9).count(0, 0, 0, 0).count(11).count(0, 0, 0, 0).count(0, 0, 0, 0)
            .count(1, 5, 1, 2, 3, 4).count(0, 0, 0, 0).count(0);
        Files.write(dir.resolve("frame.txt"), d.out.toByteArray());
        Skin skin = new Skin();

        // The descriptor file is written into the same temporary directory as the resources path
        // given to the extractor.
        skin.readFrom(new ResourceExtractor(null, dir.resolve("frame.resources").toString()), "border01.bmp", "frame.txt");

        assertEquals(2, skin.flags);
        assertEquals(30, skin.backColor.getB().intValue());
        assertEquals("Frame", skin.name);
        assertEquals(5, skin.innerBounds.getTop());
        assertEquals(9, skin.offsetX);
        assertEquals(11, skin.offsetY);
        assertEquals(5, skin.altPoints[0].dock);
        assertEquals(4, skin.altPoints[0].bottom);
    }

    @Test
    void missingSkinChangesNothing()
    {
        ResourceExtractor extractor = new ResourceExtractor("Res.", "Aqua");
        Skin skin = new Skin();

        // No "Aqua" resources exist, so `readFrom` returns without touching the skin: children
        // stay null and flags stay 0.
        skin.readFrom(extractor, "Aqua", null);

        assertFalse(extractor.hasResource("Aqua.txt"));
        // `readFlags` also gives 0 when the requested resource is absent.
        assertEquals(0, AdornmentStyle.readFlags(new AdornmentStyle.ResourceRequest(extractor, "border.txt", "x")));
        assertNull(skin.children);
        assertEquals(0, skin.flags);
    }

    @Test
    void simpleBorderInsetFollowsItsEdges()
    {
        Rectangle etched = new Rectangle(0, 0, 100, 50);
        Rectangle flat = new Rectangle(0, 0, 100, 50);

        // The first call moves every edge in by 2: x becomes 2, the width 100 - 2 - 2 = 96 and the
        // height 50 - 2 - 2 = 46. The second moves only the left edge, by 1, giving a width of 99
        // that still ends at 100.
        BorderPainter.insetByBorders(etched, 99, 15, false);
        BorderPainter.insetByBorders(flat, 2 | 4, 2 | 4, false);

        assertEquals(2, etched.getX());
        assertEquals(96, etched.getWidth());
        assertEquals(46, etched.getHeight());
        assertEquals(1, flat.getX());
        assertEquals(99, flat.getWidth());
    }

    @Test
    void coreDrawsAVersion8BorderThroughLayoutElement2()
    {
        Bitmap image = new Bitmap(20, 20);
        ChartGraphics g = new ChartGraphics(Graphics.fromImage(image));
        // A one-pixel simple border in red 200, drawn through the `LayoutElement2` type.
        LayoutElement2 border = new SimpleBorder(1, Color.fromArgb(255, 200, 0, 0));

        border.draw(g, new Rectangle(0, 0, 20, 20), Color.getWhite());
        // The graphics are disposed before any pixel is read back.
        g.dispose();

        assertEquals(200, image.getPixel(0, 0).getR().intValue());
        assertEquals(200, image.getPixel(19, 19).getR().intValue());
        // Only the edge is painted: the centre of the new bitmap keeps alpha 0 even though white
        // is passed to the draw call.
        assertEquals(0, image.getPixel(10, 10).getA().intValue());
    }

    @Test
    void chartsDefaultImageBorderPaintsFromItsShippedSkin()
    {
        Bitmap image = new Bitmap(40, 40);
        ChartGraphics g = new ChartGraphics(Graphics.fromImage(image));
        LayoutElement2 border = new ImageBorder(18);

        border.draw(g, new Rectangle(0, 0, 40, 40), Color.getWhite());
        g.dispose();

        // The shipped skin is a blank placeholder: the border paints, and nothing shows.
        assertEquals(0, image.getPixel(0, 0).getA().intValue());
    }

    @Test
    void aBorderColourWithoutAlphaIsOpaque()
    {
        // With only three parts the text is red, green and blue, and alpha becomes 255.
        Color color = AdornmentStyle.parseColor("10,20,30");

        assertEquals(255, color.getA().intValue());
        assertEquals(30, color.getB().intValue());
    }
}
