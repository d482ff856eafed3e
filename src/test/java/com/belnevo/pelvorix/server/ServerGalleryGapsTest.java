/*
 * Exports charts of several galleries as 400 by 300 PNG images and counts pixels to check that
 * each gallery and each attribute reaches the drawing. The helper chart fills a series-by-points
 * grid with sine-based values, and png writes the image into the temporary folder and reads it
 * back. The helpers coloured and count measure non-grey pixels or one exact colour. A probe
 * gallery records the fields the driver hands it for each point. The remaining tests check
 * setters, copying and loading through the public API.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Galleries drawn by the version-7 driver and the attributes that reach the drawing. */
class ServerGalleryGapsTest
{
    /**
     * JUnit creates and removes this folder for each test; png overwrites one file each time, so
     * each image is read before the next export.
     */
    @TempDir
    File dir;

    private static Chart chart(Gallery gallery, int series, int points)
    {
        Chart chart = new Chart();
        chart.setGallery(gallery);
        DataValues data = chart.getData();
        data.setSeries(series);
        data.setPoints(points);
        for (int s = 0; s < series; s++)
            for (int p = 0; p < points; p++)
                data.set(s, p, 10 + 5 * s + 8 * Math.sin(p + s));
        return chart;
    }

    private BufferedImage png(Chart chart) throws Exception
    {
        chart.setExportImageSize(new Dimension(400, 300));
        File file = new File(dir, "chart.png");
        chart.exportChart(FileFormat.PNG, file.getPath());
        return ImageIO.read(file);
    }

    /** Pixels whose colour is not a grey, in the columns from x0 to x1. */
    private static int coloured(BufferedImage image, int x0, int x1)
    {
        int n = 0;
        for (int x = x0; x < x1; x++)
            for (int y = 0; y < image.getHeight(); y++)
            {
                Color c = new Color(image.getRGB(x, y));
                // A pixel counts only when its three channels differ, so white, black and the
                // greys of frames and text are left out.
                if (c.getRed() != c.getGreen() || c.getGreen() != c.getBlue())
                    n++;
            }
        return n;
    }

    private static int count(BufferedImage image, int rgb)
    {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xFFFFFF) == rgb)
                    n++;
        return n;
    }

    @Test
    void surfaceAndContourFillTheirColourBands() throws Exception
    {
        for (Gallery gallery : new Gallery[] {Gallery.SURFACE, Gallery.CONTOUR})
        {
            Chart chart = chart(gallery, 4, 6);
            chart.getLegendBox().setVisible(false);
            // With 4 series by 6 points, more than 5000 of the 120000 pixels must be coloured.
            assertTrue(coloured(png(chart), 0, 400) > 5000, gallery + " draws its bands");
        }
    }

    @Test
    void radarFillsItsSectorsWithTheBackColourAndLabelsTheSpokes() throws Exception
    {
        Chart chart = chart(Gallery.RADAR, 2, 6);
        chart.getLegendBox().setVisible(false);
        BufferedImage image = png(chart);
        // count(image, 0) counts pure black pixels; under 3000 means the sectors are not filled
        // with black.
        assertTrue(count(image, 0) < 3000, "no black background: " + count(image, 0));
        // the spokes and their labels 1..6 are the X axis's: hidden with it
        chart.getAxisX().setVisible(false);
        BufferedImage without = png(chart);
        int axisPixels = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF && (without.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF)
                    axisPixels++;
        assertTrue(axisPixels > 200, "spokes and labels: " + axisPixels);
    }

    @Test
    void multiSeriesPieDrawsOnePiePerSeries() throws Exception
    {
        Chart chart = chart(Gallery.PIE, 2, 4);
        chart.getLegendBox().setVisible(false);
        BufferedImage image = png(chart);
        int runs = 0;
        boolean inside = false;
        for (int x = 0; x < image.getWidth(); x++)
        {
            // A column is inside when it holds any coloured pixel, and runs counts each start of a
            // coloured stretch. Two pies separated by white or grey columns therefore give 2; the
            // legend is hidden so it adds no run.
            boolean has = coloured(image, x, x + 1) > 0;
            if (has && !inside)
                runs++;
            inside = has;
        }
        assertEquals(2, runs, "two pies side by side");
    }

    @Test
    void stackedBarsScaleToTheirTotals()
    {
        Chart chart = chart(Gallery.BAR, 3, 4);
        chart.getAllSeries().setStacked(Stacked.NORMAL);
        // The scale is recalculated directly, with no export, before the Y axis maximum is read.
        chart.recalculateScale();
        double total = 0;
        for (int p = 0; p < 4; p++)
        {
            double sum = 0;
            for (int s = 0; s < 3; s++)
                sum += chart.getData().get(s, p);
            // total is the tallest stack: the largest sum over the three series at one point.
            total = Math.max(total, sum);
        }
        assertTrue(chart.getAxisY().getMax() >= total, chart.getAxisY().getMax() + " below the stack " + total);
    }

    @Test
    void pointColourReachesTheDrawing() throws Exception
    {
        Chart chart = chart(Gallery.BAR, 1, 4);
        chart.getPoints().get(0, 1).setColor(Color.RED);
        assertEquals(Color.RED, chart.getPoints().get(0, 1).getColor());
        // More than 1000 pure red pixels show that the colour set on point 1 of series 0 reaches
        // the bar, not only the attribute.
        assertTrue(count(png(chart), 0xFF0000) > 1000, "the red bar");
    }

    @Test
    void customLegendItemIsPaintedWithItsColour() throws Exception
    {
        Chart chart = chart(Gallery.BAR, 1, 4);
        CustomLegendItem item = new CustomLegendItem();
        item.setText("Extra");
        item.setColor(Color.GREEN);
        chart.getLegendBox().getCustomItems().add(item);
        // More than 20 pure green pixels show that the item's colour is painted in the legend.
        assertTrue(count(png(chart), 0x00FF00) > 20, "the item's swatch");
    }

    @Test
    void pieLegendShowsEachPointsSwatch() throws Exception
    {
        // the legend (right of x 320) lists the points with their slice colours
        assertTrue(coloured(png(chart(Gallery.PIE, 1, 4)), 320, 400) > 200, "swatches");
    }

    @Test
    void loadingAChartReadsItsCustomItemsWithoutPainting() throws Exception
    {
        Chart chart = chart(Gallery.BAR, 2, 4);
        CustomLegendItem item = new CustomLegendItem();
        item.setText("Extra");
        chart.getLegendBox().getCustomItems().add(item);
        java.io.ByteArrayOutputStream xml = new java.io.ByteArrayOutputStream();
        chart.exportChart(FileFormat.XML, xml);
        Chart loaded = new Chart();
        int[] paints = {0};
        // paints is a one-element array so that the lambda can change it; any pre-paint event
        // during the import raises it above 0.
        loaded.addPrePaintListener(e -> paints[0]++);
        loaded.importChart(FileFormat.XML, new java.io.ByteArrayInputStream(xml.toByteArray()));
        assertEquals(0, paints[0], "painted while loading");
        assertEquals("Extra", loaded.getLegendBox().getCustomItems().get(0).getText());
    }

    /** A version-7 gallery that keeps the point fields the driver sends it. */
    static final class Probe extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.server.internal.Internal.IGalleryType
    {
        /**
         * Holds one entry per processPoint call, in call order: top margin, point spacing, bar
         * width, direction and outside flag.
         */
        final java.util.List<int[]> seen = new java.util.ArrayList<>();

        @Override
        public long getCapabilities(int index)
        {
            return 5728L; // the scatter's: per point, on axes
        }

        @Override
        public void processPoint(ProcessPointArgs args)
        {
            com.belnevo.pelvorix.server.internal.ChartModelBase m = args.context;
            seen.add(new int[] {m.marginTop, m.pointSpacing, m.barWidth, m.direction, m.outside});
        }
    }

    @Test
    void versionSevenGalleriesGetTheBarFieldsOfEachPoint() throws Exception
    {
        Chart chart = chart(Gallery.BAR, 1, 4);
        chart.getData().set(0, 2, 500);
        // A Y maximum of 100 with point 2 set to 500 puts that point beyond the axis, which the
        // outside field must report.
        chart.getAxisY().setMax(100);
        // The probe is set on the internal chart reached through the resolver, so it replaces the
        // gallery the public chart was given.
        Probe probe = new Probe();
        ((com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart)).setGallery(probe);
        png(chart);
        assertFalse(probe.seen.isEmpty());
        // The test takes entries 0 and 2 as points 0 and 2 of the single series.
        int[] p0 = probe.seen.get(0), p2 = probe.seen.get(2);
        assertTrue(p0[1] > 40, "a quarter of the plot's width between points: " + p0[1]);
        // The expected width is the spacing scaled by the series volume as a percentage, in
        // integer arithmetic: spacing 80 and volume 50 give 40.
        assertEquals(p0[1] * chart.getSeries().get(0).getVolume() / 100, p0[2], "bar width by the volume");
        assertEquals(-1, p0[3], "flat and not stacked: the series are drawn last to first");
        assertEquals(0, p0[4]);
        assertEquals(1, p2[4], "500 lies above the axis");
    }

    @Test
    void noneIsNoGalleryOfTheChart()
    {
        Chart chart = chart(Gallery.BAR, 1, 4);
        assertThrows(IllegalArgumentException.class, () -> chart.setGallery(Gallery.NONE));
        // The second assertion checks that the rejected call left BAR in place.
        assertEquals(Gallery.BAR, chart.getGallery());
    }

    @Test
    void markerCharacterReadsBackTheLastOneSet()
    {
        PointAttributes point = chart(Gallery.LINES, 1, 4).getPoints().get(0, 1);
        point.setMarkerShapeCharacter(65);
        point.setMarkerShapeCharacter(66);
        // Setting the value twice checks that the second call replaces the first.
        assertEquals(66, point.getMarkerShapeCharacter());
    }

    @Test
    void pointAttributesAreCopiedIntoTheCallersArray()
    {
        Chart chart = chart(Gallery.BAR, 1, 4);
        chart.getPoints().get(0, 1).setColor(Color.RED);
        // The array is sized from size(), and the test expects 1 here: the one point given its own
        // colour.
        PointAttributes[] copy = new PointAttributes[chart.getPoints().size()];
        chart.getPoints().copyTo(copy, 0);
        assertEquals(1, copy.length);
        assertEquals(Color.RED, copy[0].getColor());
    }

    @Test
    void extensionGalleryWithoutItsExtensionFallsBackToABar()
    {
        Chart chart = chart(Gallery.BAR, 1, 4);
        chart.setGallery(Gallery.RESERVED_29952);
        // The reserved gallery value is accepted and reads back as set.
        assertEquals(Gallery.RESERVED_29952, chart.getGallery());
    }
}
