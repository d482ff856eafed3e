/*
 * Builds a 20 x 10 bitmap whose left half is red and right half white. It saves the bitmap to
 * temporary files as png, bmp, gif and jpg and reads each back, then draws it scaled into a larger
 * bitmap. Pixels are checked after each step.
 */
package com.belnevo.sfxnet.System.Drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Int32;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Images written in each format and read back, and scaled when drawn. */
class ImageRoundTripTest
{
    /**
     * JUnit supplies this temporary directory for each test, so the files written by different
     * tests do not clash.
     */
    @TempDir
    Path dir;

    static Bitmap sample()
    {
        Bitmap bmp = new Bitmap(new Int32(20), new Int32(10));
        Graphics g = Graphics.fromImage(bmp);
        g.clear(Color.white());
        // Filling x 0 to 9 of the 20 columns leaves x 10 to 19 white.
        g.fillRectangle(new SolidBrush(Color.red()), new Rectangle(0, 0, 10, 10));
        g.dispose();
        return bmp;
    }

    Bitmap roundTrip(Bitmap bmp, String ext)
    {
        String file = dir.resolve("chart." + ext).toString();
        ImageLoader.saveToFile(new com.belnevo.sfxnet.System.String(file), bmp, new com.belnevo.sfxnet.System.String(ext));
        // A non-empty file shows the encoder wrote data before it is read back.
        assertTrue(new File(file).length() > 0);
        return (Bitmap) ImageLoader.loadImage(file);
    }

    @Test
    void pngKeepsPixelsAndAlpha()
    {
        Bitmap bmp = sample();
        // Makes the bottom-right pixel fully transparent so the png check can confirm that alpha
        // survives.
        bmp.setPixel(new Int32(19), new Int32(9), Color.transparent());
        Bitmap back = roundTrip(bmp, "png");
        assertEquals(20, back.getWidth().mValue);
        assertEquals(0xFFFF0000, back.getPixel(new Int32(3), new Int32(3)).toArgb().mValue);
        assertEquals(0, back.getPixel(new Int32(19), new Int32(9)).getAlpha().mValue);
    }

    @Test
    void bmpGifAndJpegReadBack()
    {
        // Palette and lossy formats may shift colours, so these checks use thresholds instead of
        // exact values: red above 200 with green below 60, and green above 200 for the white half.
        for (String ext : new String[] { "bmp", "gif", "jpg" })
        {
            Bitmap back = roundTrip(sample(), ext);
            Color left = back.getPixel(new Int32(3), new Int32(5));
            Color right = back.getPixel(new Int32(16), new Int32(5));
            assertTrue(left.getRed().mValue > 200 && left.getGreen().mValue < 60, ext + " red half");
            assertTrue(right.getGreen().mValue > 200, ext + " white half");
        }
    }

    @Test
    void drawImageScalesIntoTheRectangle() throws Exception
    {
        Bitmap target = new Bitmap(new Int32(40), new Int32(20));
        Graphics g = Graphics.fromImage(target);
        g.clear(Color.white());
        // Drawing 20 x 10 into 40 x 20 doubles each side, so red covers x 0 to 19. Pixel x 15 is
        // red and x 30 is white.
        g.drawImage(sample(), new Rectangle(0, 0, 40, 20));
        assertEquals(0xFFFF0000, target.getPixel(new Int32(15), new Int32(10)).toArgb().mValue);
        assertEquals(0xFFFFFFFF, target.getPixel(new Int32(30), new Int32(10)).toArgb().mValue);
    }
}
