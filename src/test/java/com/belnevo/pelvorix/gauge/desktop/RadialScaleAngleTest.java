/*
 * Checks RadialScale.valueToAngle on a 0 to 100 scale whose two angle arguments are both 180: the
 * angle is 180 + value / 100 * 180, and values outside the range clamp to the ends.
 */
package com.belnevo.pelvorix.gauge.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.pelvorix.gauge.desktop.internal.RadialScale;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Single;
import org.junit.jupiter.api.Test;

/** A radial scale turns a value into the angle of its point on the arc. */
class RadialScaleAngleTest
{
    private static RadialScale halfCircle()
    {
        RadialScale scale = new RadialScale(new Double(0), new Double(100), new Single(180f), new Single(180f));
        scale.setMin(new Double(0));
        scale.setMax(new Double(100));
        return scale;
    }

    @Test
    void valuesMapLinearlyOntoTheSweep()
    {
        RadialScale scale = halfCircle();
        assertEquals(180f, scale.valueToAngle(new Double(0)).mValue, 1e-4);
        // 50 gives 180 + 0.5 * 180 = 270, and 25 gives 180 + 0.25 * 180 = 225.
        assertEquals(270f, scale.valueToAngle(new Double(50)).mValue, 1e-4);
        assertEquals(225f, scale.valueToAngle(new Double(25)).mValue, 1e-4);
    }

    @Test
    void valuesPastTheEndStopAtTheEnd()
    {
        RadialScale scale = halfCircle();
        // 150 must land on the same angle as 100, and -20 on the start angle of 180, instead of
        // continuing the linear rule.
        assertEquals(scale.valueToAngle(new Double(100)).mValue, scale.valueToAngle(new Double(150)).mValue, 1e-4);
        assertEquals(180f, scale.valueToAngle(new Double(-20)).mValue, 1e-4);
    }
}
