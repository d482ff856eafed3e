/*
 * Draws into a 40 by 40 bitmap through the gauges' surface and reads pixels back to see where a
 * filled path landed; pixels never drawn read as 0.
 */
package com.belnevo.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.RenderState;
import com.belnevo.sfxnet.internal.TransformState;
import org.junit.jupiter.api.Test;

/** The surface the gauges render into: accumulated paths are filled, and restore undoes a transform set after save. */
class TraceSinkTest
{
    private static int argb(Bitmap b, int x, int y)
    {
        return b.getPixel(new Int32(x), new Int32(y)).toArgb().mValue;
    }

    @Test
    void fillsAccumulatedPathAndRestoresTransform()
    {
        Bitmap bitmap = new Bitmap(new Int32(40), new Int32(40));
        GraphicsSurface surface = new GraphicsSurface(Graphics2.fromImage(bitmap));
        BoundsAccumulator path = new BoundsAccumulator();
        path.accumulate(new Single(0f), new Single(0f), new Single(10f), new Single(10f));
        int red = Color.red().toArgb().mValue;

        RenderState state = surface.save();
        // A unit matrix with offsets 20, 20 moves the 10 by 10 path to cover 20 to 30 on each
        // axis, so pixel (25, 25) turns red and (5, 5) stays 0.
        surface.setTransform(new TransformState(new Single(1f), new Single(0f), new Single(0f), new Single(1f), new Single(20f), new Single(20f)));
        surface.fillPath(new SolidBrush(Color.red()), path);
        surface.restore(state);
        assertEquals(red, argb(bitmap, 25, 25));
        assertEquals(0, argb(bitmap, 5, 5));

        // After restore the offset is gone, so the same path fills the top-left square and (15,
        // 15) stays untouched.
        surface.fillPath(new SolidBrush(Color.red()), path);
        assertEquals(red, argb(bitmap, 5, 5));
        assertEquals(0, argb(bitmap, 15, 15));
        // The path's bounds are still 10 wide: filling under a transform leaves the accumulated
        // path unchanged.
        assertEquals(10f, path.getBounds().getWidth().mValue);
    }
}
