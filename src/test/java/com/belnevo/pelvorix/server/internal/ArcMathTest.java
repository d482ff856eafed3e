package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.belnevo.sfxnet.System.Drawing.Rectangle;
import org.junit.jupiter.api.Test;

/** The angle and ellipse helpers the pie, radar and axis scaling of the version-7 core rest on. */
class ArcMathTest
{
    @Test
    void sliceEdgeLiesOnTheEllipse()
    {
        ArcMath.Angle angle = new ArcMath.Angle(-270.0);
        ArcMath.normalizeAngle(angle);
        assertEquals(90.0, angle.degrees, 1e-9);
        // 90 degrees on radii 100 (x) and 50 (y) around (10, 20) is straight below the centre.
        ArcMath.PointOffset point = new ArcMath.PointOffset(angle.degrees, 100, 50, 10, 20, 0, 0);
        ArcMath.computeOffset(point);
        assertEquals(10, point.x);
        assertEquals(70, point.y);
    }

    @Test
    void logBoundsAreNotLostToRoundingError()
    {
        // log10(1000) is 2.9999999999999996 in doubles; a plain floor would give 100 as the bound.
        assertEquals(3.0, ArcMath.floor(Math.log10(1000.0)));
        assertEquals(3.0, ArcMath.ceiling(3.0000000000000004));
        assertEquals(2.0, ArcMath.floor(2.5));
        assertEquals(3.0, ArcMath.ceiling(2.5));
    }

    @Test
    void labelOutsideTheEllipseIsNotMoved()
    {
        Rectangle label = new Rectangle(500, 500, 20, 10);
        ArcMath.LabelClip clip = new ArcMath.LabelClip(label, new Rectangle(0, 0, 100, 100), ArcMath.toTangent(45.0));
        assertFalse(ArcMath.clipLabel(clip));
        assertEquals(500, clip.bounds.getX());
        assertEquals(500, clip.bounds.getY());
    }

    @Test
    void aOnePointCurveStaysBetweenItsBaseAndScale()
    {
        CurvePointSource source = new CurvePointSource();
        source.moveTo(new com.belnevo.sfxnet.System.Double(0.0), new com.belnevo.sfxnet.System.Double(10.0));
        com.belnevo.sfxnet.System.Double[] values = { new com.belnevo.sfxnet.System.Double(0.0) };
        com.belnevo.sfxnet.System.Int32 zero = new com.belnevo.sfxnet.System.Int32(0);
        source.drawPoints(values, null, zero, new com.belnevo.sfxnet.System.Int32(1), zero, zero);
        assertEquals(5.0, values[0].mValue, 1e-9);
    }
}
