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
        Bitmap bmp = renderer.renderBitmap(true);
        renderer.finish();

        java.awt.image.BufferedImage image = (java.awt.image.BufferedImage) bmp.getNativeImage();
        assertEquals(8, image.getWidth());
        assertEquals(6, image.getHeight());
        assertEquals(0xFFFF0000, image.getRGB(3, 2));
        assertEquals(0, image.getRGB(0, 0) >>> 24);
    }

    @org.junit.jupiter.api.Test
    void keepsTheBitmapUntilDetached()
    {
        BitmapImageRenderer renderer = new BitmapImageRenderer();
        renderer.createCanvas(null, 4, 4);
        Bitmap kept = renderer.renderBitmap(false);
        assertSame(kept, renderer.renderBitmap(true));
        assertNull(renderer.renderBitmap(true));
        renderer.finish();
    }
}
