/*
 * Checks how a brush record captures its brush. A linear gradient gives type 1, a bounding box
 * around the gradient line and one colour step per end. A later solid brush sets the type to 0 and
 * replaces the current colour, while the fallback colour stays the one from the first solid brush.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import org.junit.jupiter.api.Test;

/** The brush record the Flash writer turns into fill styles. */
class BrushInfoTest
{
    @Test
    void linearGradientRecordsItsLineAndColours()
    {
        Color start = Color.fromArgb(255, 255, 0, 0);
        Color end = Color.fromArgb(255, 0, 0, 255);
        BrushInfo info = new BrushInfo(new LinearGradientBrush(new RectangleF(0f, 0f, 100f, 50f), start, end, 0));
        // The horizontal gradient (angle 0) is recorded as type 1; the solid brushes in the next
        // test give type 0.
        assertEquals(1, info.getType());
        // A horizontal gradient across 100 pixels spans a 100-pixel box around its centre line.
        assertEquals(100f, info.getBlend().getWidth(), 1e-3);
        // The centre is x plus half the width, so a 100-wide box centred on 50 must start at x =
        // 0.
        assertEquals(50f, info.getBlend().getX() + info.getBlend().getWidth() / 2, 1e-3);
        assertEquals(2, info.getColorSteps().length);
        // Colours are compared as packed ARGB integers, so alpha and all three channels must
        // match.
        assertEquals(start.toArgb().mValue, info.getColorSteps()[0].toArgb().mValue);
        assertEquals(end.toArgb().mValue, info.getColorSteps()[1].toArgb().mValue);
    }

    @Test
    void fallbackColourIsTakenFromTheFirstSolidBrushOnly()
    {
        Color first = Color.fromArgb(255, 0, 128, 0);
        Color second = Color.fromArgb(255, 10, 20, 30);
        BrushInfo info = new BrushInfo(new SolidBrush(first));
        // The second solid brush arrives after construction, so only the current colour follows
        // it.
        info.setBrush(new SolidBrush(second));
        assertEquals(0, info.getType());
        assertEquals(second.toArgb().mValue, info.getColor().toArgb().mValue);
        // The fallback colour still holds the first brush's green, not the later colour.
        assertEquals(first.toArgb().mValue, info.fallbackColor.toArgb().mValue);
    }
}
