/*
 * Exports charts at 400 by 300 and counts pixels in bands of rows to check where the plot, the
 * axis labels and the legend land, and how much area 3D galleries cover. count scans rows from..to
 * across the full width with a predicate. dark picks pixels with every channel below 100, such as
 * label text. saturated picks pixels whose channels spread by more than 60, such as series fills.
 * Each test builds its own chart and compares the counts with thresholds or with an earlier
 * export.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plot's place beside docked bars, and the depth of a 3D surface, read from exported PNGs. */
class ServerLayoutTest
{
    @TempDir
    File dir;

    private BufferedImage png(Chart chart) throws Exception
    {
        chart.setExportImageSize(new Dimension(400, 300));
        File file = new File(dir, "chart.png");
        chart.exportChart(FileFormat.PNG, file.getPath());
        return ImageIO.read(file);
    }

    /** Pixels in rows from..to whose test holds. */
    private static int count(BufferedImage image, int from, int to, java.util.function.IntPredicate test)
    {
        int n = 0;
        for (int y = from; y < to; y++)
            for (int x = 0; x < image.getWidth(); x++)
                if (test.test(image.getRGB(x, y)))
                    n++;
        return n;
    }

    private static boolean dark(int rgb)
    {
        // Black text passes; a mid grey of 128 on each channel fails.
        return ((rgb >> 16) & 255) < 100 && ((rgb >> 8) & 255) < 100 && (rgb & 255) < 100;
    }

    private static boolean saturated(int rgb)
    {
        int r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
        // Greys and white spread by 0 and fail, pure red spreads 255 and passes, and (200,150,150)
        // spreads 50 and fails.
        return Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 60;
    }

    @Test
    void legendDockedTopLeavesTheXAxisLabelsInTheImage() throws Exception
    {
        Chart chart = new Chart();
        chart.setGallery(Gallery.BAR);
        DataValues data = chart.getData();
        data.setSeries(2);
        data.setPoints(4);
        for (int s = 0; s < 2; s++)
            for (int p = 0; p < 4; p++)
                data.set(s, p, 10 + 5 * p + 7 * s);
        BufferedImage right = png(chart);
        // Rows 272 to 299 are the bottom 28 rows, where the X axis labels sit under the plot.
        int labels = count(right, 272, 300, ServerLayoutTest::dark);
        assertTrue(labels > 20, "labels 1..4 under the plot: " + labels);
        chart.getLegendBox().setDock(DockArea.TOP);
        BufferedImage top = png(chart);
        // the plot is shortened by the legend's height, not pushed down past the image's foot
        assertTrue(count(top, 0, 40, ServerLayoutTest::saturated) > 100, "legend markers at the top");
        int under = count(top, 272, 300, ServerLayoutTest::dark);
        // After docking the legend at the top, at least half the earlier label pixels must remain
        // in the same rows; half leaves room for a shorter plot.
        assertTrue(under > labels / 2, "labels under the plot: " + under + " of " + labels);
    }

    @Test
    void aLevel3DSurfaceSpreadsItsSeriesIntoTheDepth() throws Exception
    {
        Chart chart = new Chart();
        chart.setGallery(Gallery.SURFACE);
        DataValues data = chart.getData();
        data.setSeries(3);
        data.setPoints(4);
        for (int s = 0; s < 3; s++)
            for (int p = 0; p < 4; p++)
                data.set(s, p, 12);
        chart.getLegendBox().setVisible(false);
        chart.getView3D().setEnabled(true);
        // every series at one value: a flat surface is a line; with depth it is a plane seen from above
        int plane = count(png(chart), 0, 300, ServerLayoutTest::saturated);
        // More than 2000 saturated pixels out of 120000 means the plane has area rather than being
        // a line.
        assertTrue(plane > 2000, "surface area: " + plane);
    }

    @Test
    void aRotated3DBarChartIsDrawnInsideTheImage() throws Exception
    {
        Chart chart = new Chart();
        chart.setGallery(Gallery.BAR);
        DataValues data = chart.getData();
        data.setSeries(2);
        data.setPoints(4);
        for (int s = 0; s < 2; s++)
            for (int p = 0; p < 4; p++)
                data.set(s, p, 10 + 5 * p + 7 * s);
        chart.getView3D().setAngleX(30);
        // Both tilt angles are 30 degrees; the last check reads the bottom 10 rows (290..299) and
        // allows no saturated pixel there.
        chart.getView3D().setAngleY(30);
        BufferedImage image = png(chart);
        // bars standing at a 30 degree tilt (not seen from above), turned about the plot, none cut at the foot
        int bars = count(image, 50, 300, ServerLayoutTest::saturated);
        assertTrue(bars > 15000, "bar faces under the legend: " + bars);
        assertEquals(0, count(image, 290, 300, ServerLayoutTest::saturated), "bars at the image's foot");
    }

    @Test
    void aSurfaceWithMoreSeriesThanPointsIsDrawn() throws Exception
    {
        Chart chart = new Chart();
        chart.setGallery(Gallery.SURFACE);
        DataValues data = chart.getData();
        // 10 series by 3 points makes the surface grid handle more series than points.
        data.setSeries(10);
        data.setPoints(3);
        for (int s = 0; s < 10; s++)
            for (int p = 0; p < 3; p++)
                data.set(s, p, 10 + 5 * p + 3 * s);
        chart.getLegendBox().setVisible(false);
        int surface = count(png(chart), 0, 300, ServerLayoutTest::saturated);
        assertTrue(surface > 10000, "surface area: " + surface);
    }

    @Test
    void a3DAreaStartsAtItsFirstPointNotAtTheImageCorner() throws Exception
    {
        Chart chart = new Chart();
        chart.setGallery(Gallery.AREA);
        DataValues data = chart.getData();
        data.setSeries(1);
        data.setPoints(5);
        for (int p = 0; p < 5; p++)
            data.set(0, p, 10 + 5 * p);
        chart.getView3D().setEnabled(true);
        BufferedImage image = png(chart);
        // an outline starting at (0,0,0) drew a spike from the top-left corner
        int corner = 0;
        // The corner box covers 40 columns by 60 rows at the top left, outside the plot.
        for (int y = 0; y < 60; y++)
            for (int x = 0; x < 40; x++)
                if (saturated(image.getRGB(x, y)))
                    corner++;
        assertEquals(0, corner, "area pixels left of and above the plot");
        assertTrue(count(image, 0, 300, ServerLayoutTest::saturated) > 20000, "the area is drawn");
    }
}
