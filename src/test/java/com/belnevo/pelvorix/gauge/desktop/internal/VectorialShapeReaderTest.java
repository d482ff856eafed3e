/*
 * Feeds SVG fragments through a StreamXmlReader to the vectorial shape readers and checks the
 * resulting shape state: bounds, flags, pen thickness, emptiness and opacity. readerOn moves the
 * reader to the first element with a given local name. Each shape reads from that point inside an
 * ElementScope. A scope built for an enclosing group lets the group's fill and transform reach the
 * path inside it.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialShapeFlags;
import com.belnevo.sfxnet.internal.InputStreamSource;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.StreamXmlReader;
import com.belnevo.sfxnet.internal.XmlReader;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class VectorialShapeReaderTest {

    /**
     * The element must appear in the SVG, because the loop stops only when the local name matches.
     */
    private static XmlReader readerOn(String svg, String element) {
        StreamXmlReader reader = new StreamXmlReader(new InputStreamSource(new MemoryStream(svg.getBytes(StandardCharsets.UTF_8))));
        while (!reader.getLocalName().mValue.equals(element))
            reader.read();
        return reader;
    }

    private static RectangleConverter bounds(VectorialShapeReader shape) {
        // The state builds its bounds first, and the rectangle is read from them.
        return shape.getShapeState().createBounds().getBounds();
    }

    @Test
    void pathInGroupTakesGroupFillAndTransform() {
        String svg = "<svg><g transform=\"translate(10,0)\" style=\"fill:#ff0000\"><path d=\"M0 0 H10 V10 Z\" stroke=\"#000\" stroke-width=\"2\"/></g></svg>";
        XmlReader reader = readerOn(svg, "g");
        // The group's scope is built over an empty root scope while the reader is still on the g
        // element, so it takes in the transform and style; read() then moves on to the path.
        ElementScope scope = new ElementScope(new ElementScope(), reader);
        reader.read();
        VectorialTextShape path = new VectorialTextShape();
        path.read(reader, scope);

        RectangleConverter b = bounds(path);
        // The path spans 0 to 10 on both axes; translate(10,0) moves x to 10 while the width and
        // height stay 10.
        assertEquals(10f, b.getX().mValue, 1e-4);
        assertEquals(10f, b.getWidth().mValue, 1e-4);
        assertEquals(10f, b.getHeight().mValue, 1e-4);
        int flags = path.getShapeState().getFlags().mValue;
        // The fill that comes only from the group still sets OwnBrush, and the path's own stroke
        // sets OwnPen with thickness 2.
        assertTrue((flags & VectorialShapeFlags.Underlying.OwnBrush) != 0);
        assertTrue((flags & VectorialShapeFlags.Underlying.OwnPen) != 0);
        assertEquals(2f, path.getShapeState().getPen().getThickness().mValue, 1e-6);
    }

    @Test
    void relativeMoveContinuesAsLinesAndArcSweepsUpward() {
        VectorialTextShape lines = new VectorialTextShape();
        // A relative move to (5,5) is followed by pairs that act as relative lines, to (15,5) and
        // then (15,15), so the bounds start at (5,5) and are 10 wide.
        lines.read(readerOn("<svg><path d=\"m5 5 10 0 0 10z\"/></svg>", "path"), new ElementScope());
        RectangleConverter b = bounds(lines);
        assertEquals(5f, b.getX().mValue, 1e-4);
        assertEquals(5f, b.getY().mValue, 1e-4);
        assertEquals(10f, b.getWidth().mValue, 1e-4);

        // From (0,0) to (20,0) with sweep 1: the half circle about (10,0) above the x axis (y down).
        VectorialTextShape arc = new VectorialTextShape();
        arc.read(readerOn("<svg><path d=\"M0 0 A10 10 0 0 1 20 0\"/></svg>", "path"), new ElementScope());
        b = bounds(arc);
        // With centre (10,0) and radius 10, the top of the arc reaches y = -10, so the height is
        // 10 and the width is 20.
        assertEquals(-10f, b.getY().mValue, 1e-2);
        assertEquals(10f, b.getHeight().mValue, 1e-2);
        assertEquals(20f, b.getWidth().mValue, 1e-2);
    }

    @Test
    void arcFlagsRunTogetherWithTheEndPointAreSplit() {
        // "0120 0": large-arc 0, sweep 1, then the end point (20,0), as compact SVG writes it.
        VectorialTextShape arc = new VectorialTextShape();
        arc.read(readerOn("<svg><path d=\"M0 0 A10 10 0 0120 0\"/></svg>", "path"), new ElementScope());
        RectangleConverter b = bounds(arc);
        // These are the same bounds as the spaced form gives, which shows the flags were split
        // correctly.
        assertEquals(-10f, b.getY().mValue, 1e-2);
        assertEquals(20f, b.getWidth().mValue, 1e-2);
    }

    @Test
    void shapesWithoutGeometryAreEmpty() {
        VectorialPathShape circle = new VectorialPathShape();
        // A radius of 0 leaves the circle with no geometry, so its state is empty.
        circle.read(readerOn("<svg><circle cx=\"5\" cy=\"5\" r=\"0\"/></svg>", "circle"), new ElementScope());
        assertTrue(circle.getShapeState().isEmpty().mValue);

        VectorialImageShape rect = new VectorialImageShape();
        rect.read(readerOn("<svg><rect x=\"0\" y=\"0\" width=\"100\" height=\"100\" fill=\"#000000\" fill-opacity=\"0\"/></svg>", "rect"), new ElementScope());
        // The placeholders' transparent rectangle still has geometry.
        assertTrue(!rect.getShapeState().isEmpty().mValue);
        // fill-opacity 0 gives an opacity of 0, while the rectangle keeps its geometry.
        assertEquals(0f, rect.getShapeState().getOpacity().getOpacity().mValue, 1e-6);
    }

    @Test
    void maskedFlagIsTrueOnlyWhenItsBitIsSet() {
        VectorialTextShape filled = new VectorialTextShape();
        filled.read(readerOn("<svg><path d=\"M0 0 H10 V10 Z\" fill=\"#ff0000\"/></svg>", "path"), new ElementScope());
        VectorialShapeFlags.Underlying flags = filled.getShapeState().getFlags();
        // and(...).isTrue() is true only when the flag's bit is set; None has no bits, so it is
        // false.
        assertTrue(VectorialShapeFlags.Underlying.and(flags, VectorialShapeFlags.OwnBrush.mUnderlyingValue).isTrue());
        assertFalse(VectorialShapeFlags.Underlying.and(flags, VectorialShapeFlags.OwnPen.mUnderlyingValue).isTrue());
        assertFalse(VectorialShapeFlags.None.mUnderlyingValue.isTrue());
    }
}
