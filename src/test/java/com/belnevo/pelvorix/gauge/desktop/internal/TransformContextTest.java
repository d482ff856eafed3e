/*
 * Loads a small SVG into a VectorialImageState, wraps it in a TransformContext, and draws each
 * shape entry through a TraceSink onto a 40 by 20 bitmap. The tests check that each shape keeps
 * its own fill, that a colour source repaints only the shapes masked with InsideColor, and that
 * bounds which count the pen grow by the stroke width.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.MaskTypes;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.InputStreamSource;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.RectangleConverter;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class TransformContextTest {

    /**
     * There are two 20 by 20 squares side by side: the left is blue, and the right is green and
     * masked with InsideColor. Pixel (10,10) therefore samples the left square and (30,10) the
     * right.
     */
    private static final String SVG = "<svg width=\"40\" height=\"20\">"
            + "<rect x=\"0\" y=\"0\" width=\"20\" height=\"20\" fill=\"#0000ff\"/>"
            + "<rect x=\"20\" y=\"0\" width=\"20\" height=\"20\" fill=\"#00ff00\" mask=\"url(#InsideColor)\"/>"
            + "</svg>";

    private static TransformContext load() {
        VectorialImageState state = new VectorialImageState();
        // The SVG text is encoded as UTF-8 bytes because the loader reads from a stream.
        state.load(new InputStreamSource(new MemoryStream(SVG.getBytes(StandardCharsets.UTF_8))));
        return new TransformContext(state);
    }

    /**
     * Draws every entry in order with the given colour source; with null, each shape is painted
     * with its own fill, as the first test shows.
     */
    private static BufferedImage draw(TransformContext image, ColorSource colors) {
        BufferedImage bitmap = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2 graphics = new Graphics2(bitmap.createGraphics());
        TraceSink sink = new TraceSink(graphics);
        for (ShapeBoundsEntry entry : image.getEntries())
            image.renderShape(sink, entry, colors);
        graphics.dispose();
        return bitmap;
    }

    @Test
    void drawsEachShapeWithItsFill() {
        BufferedImage bitmap = draw(load(), null);
        // The expected values are opaque ARGB integers: pure blue on the left and pure green on
        // the right.
        assertEquals(0xff0000ff, bitmap.getRGB(10, 10));
        assertEquals(0xff00ff00, bitmap.getRGB(30, 10));
    }

    @Test
    void colourMaskTakesTheElementColourAndOnlyMaskedShapesAreFound() {
        TransformContext image = load();
        // Only the right square refers to the InsideColor mask, and no shape uses Glare.
        assertEquals(1, image.getEntries(MaskTypes.InsideColor.mUnderlyingValue).length);
        assertEquals(0, image.getEntries(MaskTypes.Glare.mUnderlyingValue).length);

        // Opaque red is given as the base colour, the colour and the alpha of 255.
        ColorSource red = new ColorSource() {
            public Color getBaseColor() { return getColor(); }
            public Color getColor() { return Color.fromArgb(new Int32(255), new Int32(255), new Int32(0), new Int32(0)); }
            public Byte getAlpha() { return new Byte((short) 255); }
        };
        BufferedImage bitmap = draw(image, red);
        assertEquals(0xff0000ff, bitmap.getRGB(10, 10));
        // The masked square turns red, while the unmasked left square stays blue.
        assertEquals(0xffff0000, bitmap.getRGB(30, 10));
    }

    @Test
    void penBoundsTakeInTheStrokeWidth() {
        VectorialImageState state = new VectorialImageState();
        String svg = "<svg width=\"20\" height=\"20\"><rect x=\"0\" y=\"0\" width=\"20\" height=\"20\" stroke=\"#000000\" stroke-width=\"4\"/></svg>";
        state.load(new InputStreamSource(new MemoryStream(svg.getBytes(StandardCharsets.UTF_8))));
        // A snapshot made with false takes its bounds from the geometry alone, so the 20 by 20
        // rectangle measures 20 wide.
        RectangleConverter plain = state.createSnapshot(new Boolean(false)).getBounds();
        RectangleConverter withPen = state.createSnapshot(new Boolean(true)).getBounds();
        assertEquals(20f, plain.getWidth().mValue, 1e-3);
        // Half the stroke lies outside the rectangle on each side.
        assertEquals(-2f, withPen.getX().mValue, 1e-3);
        // A 4-pixel stroke adds 2 on each side: x becomes 0 - 2 = -2, and the width becomes 20 + 4
        // = 24.
        assertEquals(24f, withPen.getWidth().mValue, 1e-3);
    }
}
