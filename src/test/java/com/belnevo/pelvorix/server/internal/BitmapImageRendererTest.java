/*
 * Drives BitmapImageRenderer in its call order: createCanvas, drawing through the canvas's
 * Graphics2D, renderBitmap, then finish. It then checks pixels of the native image. A third test
 * checks that GraphicsWrapper gives a fill partly transparent edge pixels once smoothing includes
 * the fill flag.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.internal.ChartGraphics;

/**
 * The off-screen renderer draws into a real bitmap, and detaching hands that bitmap over so finish
 * leaves it alone.
 */
class BitmapImageRendererTest
{
    @org.junit.jupiter.api.Test
    void drawsOnTheBitmapItHandsOut()
    {
        BitmapImageRenderer renderer = new BitmapImageRenderer();
        ChartGraphics canvas = renderer.createCanvas(null, 8, 6);
        canvas.getGraphics2D().setColor(java.awt.Color.RED);
        canvas.getGraphics2D().fillRect(2, 1, 3, 3);
        // true detaches the bitmap, so its pixels can still be read after finish.
        Bitmap bmp = renderer.renderBitmap(true);
        renderer.finish();

        java.awt.image.BufferedImage image = (java.awt.image.BufferedImage) bmp.getNativeImage();
        assertEquals(8, image.getWidth());
        assertEquals(6, image.getHeight());
        // (3, 2) lies inside the filled square spanning x 2 to 4 and y 1 to 3, so it is opaque
        // red; untouched (0, 0) has alpha 0, so the canvas starts transparent.
        assertEquals(0xFFFF0000, image.getRGB(3, 2));
        assertEquals(0, image.getRGB(0, 0) >>> 24);
    }

    @org.junit.jupiter.api.Test
    void keepsTheBitmapUntilDetached()
    {
        BitmapImageRenderer renderer = new BitmapImageRenderer();
        renderer.createCanvas(null, 4, 4);
        // false hands the bitmap out but keeps it; the next true call returns that same bitmap and
        // detaches it, after which the renderer holds none and returns null.
        Bitmap kept = renderer.renderBitmap(false);
        assertSame(kept, renderer.renderBitmap(true));
        assertNull(renderer.renderBitmap(true));
        renderer.finish();
    }

    @org.junit.jupiter.api.Test
    void fillsAreSmoothedOnceFillSmoothingJoinsBorderSmoothing()
    {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(20, 20, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        GraphicsWrapper wrapper = new GraphicsWrapper(new com.belnevo.sfxnet.internal.GraphicsHandle(image.createGraphics()));
        wrapper.setSmoothing(com.belnevo.pelvorix.server.internal.Internal.SmoothFlags.Border.mUnderlyingValue);
        // The first call set Border alone; this one passes 3, Border plus Fill.
        wrapper.setSmoothing(new com.belnevo.pelvorix.server.internal.Internal.SmoothFlags.Underlying(3)); // Border and Fill
        wrapper.fillSurfaceRect(new com.belnevo.sfxnet.System.Drawing.SolidBrush(java.awt.Color.RED), new com.belnevo.sfxnet.System.Int32(2), new com.belnevo.sfxnet.System.Int32(2), new com.belnevo.sfxnet.System.Int32(15), new com.belnevo.sfxnet.System.Int32(15));
        // Counts pixels with alpha strictly between 0 and 255, which only partly covered edge
        // pixels get.
        int partial = 0;
        for (int y = 0; y < 20; y++)
            for (int x = 0; x < 20; x++)
                if ((image.getRGB(x, y) >>> 24) > 0 && (image.getRGB(x, y) >>> 24) < 255)
                    partial++;
        org.junit.jupiter.api.Assertions.assertTrue(partial > 0, "the filled ellipse has no antialiased edge");
    }
}
