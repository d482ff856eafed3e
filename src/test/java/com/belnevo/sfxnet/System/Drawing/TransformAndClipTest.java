/*
 * Checks Matrix ordering, Region exclusion clips, GraphicsPath point and type data,
 * PathGradientBrush blending, and ColorMatrix recolouring through ImageAttributes. Results are
 * read either as transformed numbers or as ARGB pixels on images cleared to white by surface().
 * The pixel checks compare the blue byte (& 0xff), because red has 0 there and white has 255, so
 * blue measures how far red has blended toward white.
 */
package com.belnevo.sfxnet.System.Drawing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.internal.ColorAdjustType;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.ColorMatrixFlag;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.internal.Region;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Matrices, regions, paths, the path gradient and colour matrices, read back by point and pixel. */
class TransformAndClipTest
{
    /**
     * These are opaque red and white as getRGB returns them for TYPE_INT_ARGB images.
     */
    static final int RED = 0xFFFF0000, WHITE = 0xFFFFFFFF;

    static Graphics surface(BufferedImage img)
    {
        Graphics g = new Graphics(img.createGraphics());
        // The image is cleared to white, so any pixel that no fill reaches reads as WHITE.
        g.clear(Color.white());
        return g;
    }

    @Test
    void orderDecidesWhetherAnOperationComesBeforeOrAfter()
    {
        // Prepend: the point is rotated first, then moved; Append: moved first, then rotated
        Matrix m = new Matrix();
        m.translate(10f, 0f);
        // With Prepend, the rotation acts before the translation: (1,0) rotates to (0,1), then
        // moves to (10,1).
        m.rotate(90f, MatrixOrder.Prepend.mUnderlyingValue);
        PointF[] p = { new PointF(1f, 0f) };
        m.transformPoints(p);
        assertEquals(10f, p[0].getX(), 1e-4);
        assertEquals(1f, p[0].getY(), 1e-4);
        // Resets the matrix to identity, so the second case starts clean.
        m.reset();
        m.translate(10f, 0f);
        // With Append, the translation acts first: (1,0) becomes (11,0), then rotating 90 degrees
        // gives (0,11).
        m.rotate(90f, MatrixOrder.Append.mUnderlyingValue);
        p[0] = new PointF(1f, 0f);
        m.transformPoints(p);
        assertEquals(0f, p[0].getX(), 1e-4);
        assertEquals(11f, p[0].getY(), 1e-4);
        // The elements are {m11, m12, m21, m22, dx, dy}. The offset (10,0) has been rotated to
        // (0,10), and (1,0) maps to (1·0 + 0·(-1) + 0, 1·1 + 0 + 10) = (0,11).
        assertArrayEquals(new float[] { 0f, 1f, -1f, 0f, 0f, 10f }, m.getElements(), 1e-4f);
    }

    @Test
    void excludedRegionIsLeftUnpainted()
    {
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics g = surface(img);
        Region clip = new Region(new Rectangle(0, 0, 20, 20));
        // The hole covers pixels 5 to 14 on both axes. So (2,2) and (17,10) lie outside it and
        // take the fill, while (10,10) inside it stays white.
        clip.exclude(new Rectangle(5, 5, 10, 10));
        g.setClip(clip);
        g.fillRectangle(new SolidBrush(Color.red()), 0, 0, 20, 20);
        assertEquals(RED, img.getRGB(2, 2));
        assertEquals(WHITE, img.getRGB(10, 10));
        assertEquals(RED, img.getRGB(17, 10));
    }

    @Test
    void pathReadsBackAsGdiPointsAndTypes()
    {
        GraphicsPath path = new GraphicsPath();
        path.addLine(0f, 0f, 10f, 0f);
        path.addLine(10f, 10f, 0f, 10f); // joined to the open figure by a line
        path.closeFigure();
        // The four points are (0,0), (10,0), (10,10) and (0,10). Their types are start (0), line
        // (1), line (1), and line with the 0x80 close flag set by closeFigure.
        assertArrayEquals(new byte[] { 0, 1, 1, (byte) 0x81 }, path.getPathTypes());
        assertEquals(10f, path.getPathPoints()[2].getY(), 0f);
        // a quarter arc on a flat ellipse ends at the bottom of the ellipse, whatever its shape
        path = new GraphicsPath();
        // The ellipse has bounds 40×10, so its centre is (20,5). Angle 0 lies at (40,5), and a
        // 90-degree sweep ends at (20,10).
        path.addArc(0f, 0f, 40f, 10f, 0f, 90f);
        PointF[] pts = path.getPathPoints();
        assertEquals(40f, pts[0].getX(), 1e-3);
        assertEquals(20f, pts[pts.length - 1].getX(), 1e-3);
        assertEquals(10f, pts[pts.length - 1].getY(), 1e-3);
    }

    @Test
    void pathGradientRunsFromCentreToOutline()
    {
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(0f, 0f, 40f, 40f);
        PathGradientBrush brush = new PathGradientBrush(path);
        brush.setCenterColor(Color.red());
        // A single surround colour is given, and it serves for the whole outline of the 40×40
        // square.
        brush.setSurroundColors(new Color[] { Color.white() });
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        surface(img).fillRectangle(brush, 0, 0, 40, 40);
        // (20,20) is the centre, (30,20) is half way to the right edge, and (39,20) is the last
        // column.
        int centre = img.getRGB(20, 20), mid = img.getRGB(30, 20), edge = img.getRGB(39, 20);
        assertTrue((centre & 0xff) < 20, "centre is nearly red");
        assertTrue((mid & 0xff) > 100 && (mid & 0xff) < 160, "half way is half blended");
        assertTrue((edge & 0xff) > 240, "the outline is the surround colour");
    }

    @Test
    void colorMatrixRecoloursTheImageDrawn()
    {
        BufferedImage src = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        surface(src).fillRectangle(new SolidBrush(Color.red()), 0, 0, 4, 4);
        // red becomes blue: the red channel feeds blue only
        ColorMatrix swap = new ColorMatrix(new float[][] { { 0, 0, 1, 0, 0 }, { 0, 1, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 1, 0 }, { 0, 0, 0, 0, 1 } });
        ImageAttributes attributes = new ImageAttributes();
        // Row 0 of the matrix sends red input to the blue output, row 1 keeps green, row 2 drops
        // the blue input, row 3 keeps alpha, and row 4 adds nothing. Opaque red (1,0,0,1)
        // therefore comes out as (0,0,1,1).
        attributes.setColorMatrix(swap, ColorMatrixFlag.Default.mUnderlyingValue, ColorAdjustType.Default.mUnderlyingValue);
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        // The whole 4×4 source is stretched into the 8×8 target, so pixel (4,4) reads the
        // recoloured red.
        surface(img).drawImage(new Bitmap(src), new Rectangle(0, 0, 8, 8), 0, 0, 4, 4, 2, attributes);
        assertEquals(0xFF0000FF, img.getRGB(4, 4));
    }
}
