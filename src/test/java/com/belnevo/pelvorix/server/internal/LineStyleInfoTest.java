/*
 * Checks `LineStyleInfo`, which holds width, dash style, caps and colour. `assign` copies another
 * style into the instance and returns it, and `equalsTo` compares two styles field by field, caps
 * included.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Drawing.Color;
import org.junit.jupiter.api.Test;

/** The line and outline style of an element's attributes. */
class LineStyleInfoTest
{
    @Test
    void assignKeepsItsOwnColour()
    {
        Color red = Color.fromArgb(255, 255, 0, 0);
        LineStyleInfo source = new LineStyleInfo();
        source.width = 2;
        source.dashStyle = 1;
        source.endCap = 2;
        source.color.set(red);
        // `assign` returns its own instance, so a new style can be filled and kept in one
        // expression.
        LineStyleInfo copy = new LineStyleInfo().assign(source);
        assertTrue(copy.equalsTo(source));
        // The source's colour changed in place does not reach the copy.
        source.color.set(Color.fromArgb(255, 0, 0, 255));
        // The copy holds its own colour object: changing the source's colour in place makes the
        // two unequal and leaves the copy red.
        assertFalse(copy.equalsTo(source));
        assertEquals(red.toArgb().mValue, copy.color.toArgb().mValue);
    }

    @Test
    void capsTellStylesApart()
    {
        LineStyleInfo first = new LineStyleInfo();
        LineStyleInfo second = new LineStyleInfo().assign(first);
        // The only difference is the start cap, and that is enough for `equalsTo` to return false.
        second.startCap = 1;
        assertFalse(first.equalsTo(second));
    }
}
