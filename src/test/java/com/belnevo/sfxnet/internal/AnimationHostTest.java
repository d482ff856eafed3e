/*
 * Checks an AnimationHost subclass whose default size is 300×200. A width change is reported to
 * this test's host_SizeChanged, bound by name through a MethodDelegate, only when the width
 * actually differs. paint() hands onPaint the same Graphics2D that was passed in, with a clip
 * rectangle equal to the current client size.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/** The control the gauges draw in: a size change is told once, and paint reaches onPaint with the client area. */
class AnimationHostTest
{
    /**
     * Counts each call to host_SizeChanged, so the test can tell a real change from a repeated
     * width.
     */
    private int resizes;

    /**
     * Public, with the (Object, EventArgs) signature, so the delegate at 679 can find it by its
     * string name.
     */
    public void host_SizeChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {
        resizes++;
    }

    private static final class Host extends AnimationHost
    {
        PaintEventArgs painted;

        @Override
        protected Size getDefaultSize()
        {
            return new Size(300, 200);
        }

        @Override
        protected void onPaint(PaintEventArgs e)
        {
            painted = e;
        }
    }

    @Test
    void resizeIsToldOnceAndPaintCoversClientArea()
    {
        Host host = new Host();
        host.addListener(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("host_SizeChanged")));
        // 300 equals the default width, so no change is reported and the count stays 0.
        host.setWidth(new Int32(300));
        assertEquals(0, resizes);
        host.setWidth(new Int32(120));
        assertEquals(1, resizes);

        Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB).createGraphics();
        host.paint(g);
        assertSame(g, host.painted.getGraphics().getGraphics2D());
        // The clip is 120 wide (the width set above) and 200 high (the default height), not the
        // 10×10 image behind the Graphics2D.
        assertEquals(120, host.painted.getClipRectangle().getWidth().mValue);
        assertEquals(200, host.painted.getClipRectangle().getHeight().mValue);
    }
}
