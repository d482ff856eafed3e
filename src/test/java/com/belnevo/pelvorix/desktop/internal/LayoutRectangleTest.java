package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import org.junit.jupiter.api.Test;

/**
 * Margins taken off a rectangle: left and top move it in, and all four shrink it.
 */
class LayoutRectangleTest
{
    @Test
    void marginsDeflateTheBounds()
    {
        LayoutRectangle margins = new LayoutRectangle(new Int32(2), new Int32(3), new Int32(4), new Int32(5));
        Bounds bounds = new Bounds(0, 0, 100, 50);

        margins.applyOffset(new LayoutRectangle.RectangleOffset(bounds));

        assertEquals(2, bounds.getX().mValue);
        assertEquals(3, bounds.getY().mValue);
        assertEquals(94, bounds.getWidth().mValue);
        assertEquals(42, bounds.getHeight().mValue);
    }
}
