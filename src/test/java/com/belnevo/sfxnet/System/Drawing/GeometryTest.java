/*
 * Checks rectangle and point arithmetic. It covers intersection, union, containment and touching
 * edges, inflating, offsetting, building from edges and copying, rounding and truncating points,
 * the ceiling of a float rectangle, float intersection, and the server's tolerant floor and
 * ceiling.
 */
package com.belnevo.sfxnet.System.Drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Rectangle and point arithmetic the layout code rests on: exclusive right and bottom edges. */
class GeometryTest
{
    @Test
    void intersectUnionAndEdges()
    {
        Rectangle a = new Rectangle(0, 0, 10, 10);
        Rectangle b = new Rectangle(5, 5, 10, 10);
        // The overlap of (0, 0, 10, 10) and (5, 5, 10, 10) is x 5 to 10 and y 5 to 10, so 5 by 5
        // at (5, 5). The union spans 0 to 15 both ways.
        assertEquals(new Rectangle(5, 5, 5, 5), Rectangle.intersect(a, b));
        assertEquals(new Rectangle(0, 0, 15, 15), Rectangle.union(a, b));
        assertTrue(a.contains(9, 9));
        assertFalse(a.contains(10, 5), "right edge is outside");
        // rectangles that only touch share no area
        assertFalse(a.intersectsWith(new Rectangle(10, 0, 5, 5)));
        // Rectangles with no overlap intersect to an empty rectangle.
        assertTrue(Rectangle.intersect(a, new Rectangle(20, 20, 5, 5)).isEmpty());
    }

    @Test
    void inflateOffsetAndFromLTRB()
    {
        // fromLTRB takes edges, so right 12 less left 2 gives width 10, and bottom 8 less top 3
        // gives height 5.
        Rectangle r = Rectangle.fromLTRB(2, 3, 12, 8);
        assertEquals(10, r.getWidth());
        assertEquals(5, r.getHeight());
        r.inflate(1, 2);
        // Inflating by 1 and 2 moves every side out: x 2 - 1 = 1, y 3 - 2 = 1, width 10 + 2 = 12,
        // height 5 + 4 = 9.
        assertEquals(new Rectangle(1, 1, 12, 9), r);
        r.offset(-1, -1);
        // After the -1 offset, x and y are 0, so right is 0 + 12 and bottom 0 + 9.
        assertEquals(12, r.getRight());
        assertEquals(9, r.getBottom());
        Rectangle copy = r.copy();
        copy.offset(5, 5);
        assertEquals(0, r.getX(), "a copy is a separate value");
    }

    @Test
    void pointRoundingAndFloatRectangles()
    {
        // 2.5 rounds to 3 and -2.6 to -3, while truncation drops the fraction toward zero, giving
        // 2 and -2.
        assertEquals(new Point(3, -3), Point.round(new PointF(2.5f, -2.6f)));
        assertEquals(new Point(2, -2), Point.truncate(new PointF(2.9f, -2.9f)));
        RectangleF f = new RectangleF(0.5f, 0.5f, 2f, 2f);
        // Ceiling lifts the width and height of 2.2 to 3.
        assertEquals(new Rectangle(0, 0, 3, 3), Rectangle.ceiling(new RectangleF(0f, 0f, 2.2f, 2.2f)));
        // f spans 0.5 to 2.5 and the other rectangle spans 2 to 3, so the overlap is 0.5 wide.
        assertTrue(RectangleF.intersect(f, new RectangleF(2f, 2f, 1f, 1f)).getWidth() == 0.5f);
    }

    /** The server's tolerant floor and ceiling, which round axis ranges and steps onto a grid. */
    @Test
    void tolerantFloorAndCeiling()
    {
        assertEquals(2.0, com.belnevo.pelvorix.server.internal.MathUtil.floorTolerant(2.5));
        assertEquals(3.0, com.belnevo.pelvorix.server.internal.MathUtil.ceilTolerant(2.5));
        // 2.99999999999999 lies within the tolerance of 3, so its floor is 3, not 2.
        assertEquals(3.0, com.belnevo.pelvorix.server.internal.MathUtil.floorTolerant(2.99999999999999));
    }
}
