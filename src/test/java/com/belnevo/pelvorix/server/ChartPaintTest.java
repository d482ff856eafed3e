/*
 * Tests how the server chart lays out and paints. Each test builds a chart with chart(), renders
 * it by PNG export or by painting into a BufferedImage, and measures pixels of the series colours.
 * The checks cover bar heights, zoom, hidden points, pie shares, marker positions, label placement
 * and a watermark background. Other tests check scale recalculation, date numbers and point label
 * settings equality. columnHeight and bars turn exact colour matches into one height per bar.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.EnumSet;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server chart's layout and paint path: PNG export, paint into a Graphics2D, the scale from the data. */
class ChartPaintTest
{
    /**
     * chart() gives series 0 and 1 these colours; pixels are matched on RGB exactly, with alpha
     * masked off.
     */
    private static final Color FIRST = new Color(0x11, 0x88, 0x22);
    private static final Color SECOND = new Color(0xAA, 0x22, 0xCC);

    @TempDir
    File dir;

    /**
     * Series count comes from the rows and point count from the first row, so values needs at
     * least one row and rows of equal length.
     */
    private static Chart chart(Gallery gallery, double[][] values)
    {
        Chart chart = new Chart();
        chart.setGallery(gallery);
        DataValues data = chart.getData();
        data.setSeries(values.length);
        data.setPoints(values[0].length);
        for (int s = 0; s < values.length; s++)
            for (int p = 0; p < values[s].length; p++)
                data.set(s, p, values[s][p]);
        // The second colour is set only when there is a second series.
        chart.getSeries().get(0).setColor(FIRST);
        if (values.length > 1)
            chart.getSeries().get(1).setColor(SECOND);
        // the legend's markers share the series colours; the tests read the plot alone
        chart.getLegendBox().setVisible(false);
        return chart;
    }

    /** Height (in rows) of the run of the colour in column x. */
    private static int columnHeight(BufferedImage image, int x, Color color)
    {
        // Counts every matching pixel in the column, not only one unbroken run.
        int n = 0;
        for (int y = 0; y < image.getHeight(); y++)
            if ((image.getRGB(x, y) & 0xFFFFFF) == (color.getRGB() & 0xFFFFFF))
                n++;
        return n;
    }

    /** The height of each bar of the colour: runs of columns holding it, left to right. */
    private static java.util.List<Integer> bars(BufferedImage image, Color color)
    {
        java.util.List<Integer> bars = new java.util.ArrayList<>();
        int height = 0;
        // Neighbouring columns holding the colour form one bar, whose height is the largest column
        // count. A column without it closes the bar. Example: column counts 0, 5, 6, 0, 3 give [6,
        // 3].
        for (int x = 0; x < image.getWidth(); x++)
        {
            int h = columnHeight(image, x, color);
            if (h == 0 && height > 0)
            {
                bars.add(height);
                height = 0;
            }
            height = Math.max(height, h);
        }
        // Closes a bar that reaches the right edge of the image.
        if (height > 0)
            bars.add(height);
        return bars;
    }

    @Test
    void barChartExportedAsPngShowsTallerBarsForLargerValues() throws Exception
    {
        // Series 0 holds 10 and 30, series 1 holds 20 and 5, so each colour should show two bars.
        Chart chart = chart(Gallery.BAR, new double[][] {{10, 30}, {20, 5}});
        chart.setExportImageSize(new Dimension(400, 300));
        File file = new File(dir, "bar.png");
        chart.exportChart(FileFormat.PNG, file.getPath());
        BufferedImage image = ImageIO.read(file);
        assertEquals(400, image.getWidth());
        java.util.List<Integer> first = bars(image, FIRST);
        java.util.List<Integer> second = bars(image, SECOND);
        assertEquals(2, first.size());
        assertEquals(2, second.size());
        assertTrue(first.get(0) > 10, "bar for 10 drawn: " + first);
        // 30/10 = 3 and 20/10 = 2, each within the given tolerance.
        assertEquals(3.0, (double) first.get(1) / first.get(0), 0.2, "bar heights follow the values 10 and 30");
        assertEquals(2.0, (double) second.get(0) / first.get(0), 0.2, "second series' 20 is twice the 10");
        // 30 against 5 is 6 times, so more than 5 times is expected.
        assertTrue(first.get(1) > second.get(1) * 5, "30 against 5");
    }

    @Test
    void zoomToPercentageNarrowsTheValueRangeShown() throws Exception
    {
        Chart chart = chart(Gallery.BAR, new double[][] {{2, 20}});
        chart.setExportImageSize(new Dimension(400, 300));
        File file = new File(dir, "zoom.png");
        chart.exportChart(FileFormat.PNG, file.getPath());
        java.util.List<Integer> before = bars(ImageIO.read(file), FIRST);
        chart.zoomToPercentage(200);
        chart.exportChart(FileFormat.PNG, file.getPath());
        java.util.List<Integer> after = bars(ImageIO.read(file), FIRST);
        // Before the zoom the bars keep 20/2 = 10, within 1.
        assertEquals(10.0, (double) before.get(1) / before.get(0), 1.0);
        // the view keeps the middle half of the value range: the 2 lies below it, the 20 fills it
        assertEquals(1, after.size(), before + " -> " + after);
        // After the zoom the only bar left is taller than the unzoomed bar for 20.
        assertTrue(after.get(0) > before.get(1), before + " -> " + after);
    }

    @Test
    void paintIntoGraphicsDrawsTheSeries()
    {
        Chart chart = chart(Gallery.AREA, new double[][] {{4, 8, 6}});
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // Paints into a 320x240 image with the background and border styles.
        chart.paint(g, new Rectangle(0, 0, 320, 240), EnumSet.of(PaintStyles.BACKGROUND, PaintStyles.BORDER));
        g.dispose();
        int area = 0;
        for (int x = 0; x < image.getWidth(); x++) area += columnHeight(image, x, FIRST);
        // Pixels of the series colour must exceed a tenth of the image, 7680.
        assertTrue(area > 320 * 240 / 10, "filled area painted: " + area);
        // A null style set is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> chart.paint(g, new Rectangle(0, 0, 10, 10), null));
    }

    @Test
    void hiddenValueLeavesItsSlotEmpty() throws Exception
    {
        // The hidden middle point leaves columns without the colour, so bars() splits the two 10s
        // into two bars.
        Chart chart = chart(Gallery.BAR, new double[][] {{10, Chart.HIDDEN, 10}});
        chart.setExportImageSize(new Dimension(300, 200));
        File file = new File(dir, "hidden.png");
        chart.exportChart(FileFormat.PNG, file.getPath());
        assertEquals(2, bars(ImageIO.read(file), FIRST).size());
    }

    @Test
    void axisScaleFollowsTheDataAndRecalculates()
    {
        Chart chart = chart(Gallery.LINES, new double[][] {{3, 17, 12}});
        // The minimum reaches at least down to 3, and the maximum lies between 17 and 20.
        assertTrue(chart.getAxisY().getMin() <= 3, "min " + chart.getAxisY().getMin());
        assertTrue(chart.getAxisY().getMax() >= 17 && chart.getAxisY().getMax() <= 20, "max " + chart.getAxisY().getMax());
        chart.getData().set(0, 1, 95);
        // After point 1 becomes 95, recalculateScale must raise the maximum to between 95 and 100.
        chart.recalculateScale();
        assertTrue(chart.getAxisY().getMax() >= 95 && chart.getAxisY().getMax() <= 100, "max " + chart.getAxisY().getMax());
    }

    @Test
    void pieSlicesTakeTheirShareOfTheValues() throws Exception
    {
        Chart chart = new Chart();
        chart.setGallery(Gallery.PIE);
        DataValues data = chart.getData();
        data.setSeries(1);
        data.setPoints(3);
        double[] values = {10, 30, 20};
        for (int p = 0; p < 3; p++)
            data.set(0, p, values[p]);
        chart.getLegendBox().setVisible(false);
        chart.setExportImageSize(new Dimension(400, 300));
        File file = new File(dir, "pie.png");
        chart.exportChart(FileFormat.PNG, file.getPath());
        BufferedImage image = ImageIO.read(file);
        // each slice is one palette colour: count the coloured (not grey) pixels of each colour
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
            {
                Color c = new Color(image.getRGB(x, y));
                // Grey pixels with equal channels are skipped, and every other colour is tallied
                // by its RGB.
                if (c.getRed() != c.getGreen() || c.getGreen() != c.getBlue())
                    counts.merge(c.getRGB(), 1, Integer::sum);
            }
        java.util.List<Integer> slices = new java.util.ArrayList<>(counts.values());
        // Sorted largest first, so for 30, 20 and 10 the ratios are 3 and 2 against the third. Any
        // other coloured pixels must stay below the three slices for this to hold.
        slices.sort(java.util.Collections.reverseOrder());
        assertTrue(slices.size() >= 3 && slices.get(2) > 1000, "three slices drawn: " + slices);
        assertEquals(3.0, (double) slices.get(0) / slices.get(2), 0.2, "30 against 10: " + slices);
        assertEquals(2.0, (double) slices.get(1) / slices.get(2), 0.15, "20 against 10: " + slices);
    }

    @Test
    void markerToPixelFindsTheDrawnMarker() throws Exception
    {
        Chart chart = chart(Gallery.LINES, new double[][] {{10, 30, 20}});
        chart.setExportImageSize(new Dimension(400, 300));
        File file = new File(dir, "line.png");
        chart.exportChart(FileFormat.PNG, file.getPath());
        BufferedImage image = ImageIO.read(file);
        java.awt.Point[] at = new java.awt.Point[3];
        for (int p = 0; p < 3; p++)
        {
            // Asked after the export, markerToPixel gives a pixel that must not be white.
            at[p] = chart.markerToPixel(0, p);
            int rgb = image.getRGB(at[p].x, at[p].y) & 0xFFFFFF;
            assertNotEquals(0xFFFFFF, rgb, "marker " + p + " drawn at " + at[p]);
        }
        assertTrue(at[0].x < at[1].x && at[1].x < at[2].x, java.util.Arrays.toString(at));
        // Screen y grows downward, so the largest value has the smallest y.
        assertTrue(at[1].y < at[2].y && at[2].y < at[0].y, "30 highest, 10 lowest: " + java.util.Arrays.toString(at));
    }

    /** The organizer moves a label crowded by the point just above its own to below its point, away from the other. */
    @Test
    void organizedLabelMovesAwayFromTheNearbyPoint() throws Exception
    {
        // Series 1's 54 sits just above series 0's 50 on a fixed 0..100 axis.
        Chart chart = chart(Gallery.SCATTER, new double[][] {{10, 50, 20}, {90, 54, 80}});
        chart.getAxisY().setMin(0);
        chart.getAxisY().setMax(100);
        chart.getAllSeries().getPointLabels().setVisible(true);
        chart.getAllSeries().getPointLabelOrganizer().setEnabled(true);
        chart.getAllSeries().getPointLabelOrganizer().setAutoArrange(true);
        // Series 0's labels are red so they can be found by colour.
        chart.getSeries().get(0).getPointLabels().setTextColor(Color.RED);
        chart.setExportImageSize(new Dimension(400, 300));
        File file = new File(dir, "labels.png");
        chart.exportChart(FileFormat.PNG, file.getPath());
        BufferedImage image = ImageIO.read(file);
        java.awt.Point fifty = chart.markerToPixel(0, 1);
        int above = 0, below = 0;
        // Red pixels are counted in a 41 by 61 window around the 50 marker, split by whether they
        // lie above or below its y.
        for (int x = fifty.x - 20; x <= fifty.x + 20; x++)
            for (int y = fifty.y - 30; y <= fifty.y + 30; y++)
            {
                Color c = new Color(image.getRGB(x, y));
                if (c.getRed() > 120 && c.getRed() > 2 * Math.max(c.getGreen(), c.getBlue()))
                    if (y < fifty.y) above++; else below++;
            }
        assertTrue(below > 20 && above == 0, "label of 50: " + above + " pixels above, " + below + " below");
    }

    @Test
    void dateNumbersCountDaysFrom1899()
    {
        // The epoch maps to 25569, and 12 more hours add half a day.
        assertEquals(25569.0, Chart.dateToNumber(new java.util.Date(0)));
        assertEquals(25569.5, Chart.dateToNumber(new java.util.Date(12L * 3600 * 1000)));
    }

    @Test
    void watermarkWiderThanTheChartShowsTheImagesMiddle()
    {
        // The picture is 800 wide: left half red, right half blue.
        BufferedImage picture = new BufferedImage(800, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D p = picture.createGraphics();
        p.setColor(Color.RED);
        p.fillRect(0, 0, 400, 240);
        p.setColor(Color.BLUE);
        p.fillRect(400, 0, 400, 240);
        p.dispose();
        com.belnevo.pelvorix.server.adornments.ImageBackground background = new com.belnevo.pelvorix.server.adornments.ImageBackground(picture);
        background.setMode(com.belnevo.pelvorix.server.adornments.ImageMode.WATERMARK);
        Chart chart = chart(Gallery.BAR, new double[][] {{4, 8, 6}});
        chart.setBackground(background);
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        chart.paint(g, new Rectangle(0, 0, 320, 240), EnumSet.of(PaintStyles.BACKGROUND, PaintStyles.BORDER));
        g.dispose();
        // centred, the chart shows the picture's columns 240 to 560: red on its left, blue on its right
        Color left = new Color(image.getRGB(8, 120)), right = new Color(image.getRGB(311, 120));
        assertTrue(left.getRed() > left.getBlue(), "left " + left);
        assertTrue(right.getBlue() > right.getRed(), "right " + right);
    }

    /** A point label's settings hash and compare as made, with no font or format set yet. */
    @Test
    void freshPointLabelSettingsHashAndCompare() throws Exception
    {
        // The methods are looked up by name and signature and made accessible, so renaming either
        // breaks this test.
        Class<?> type = com.belnevo.pelvorix.server.internal.Internal.PointLabelAttributesBase.class;
        java.lang.reflect.Method hash = type.getDeclaredMethod("computeHash");
        java.lang.reflect.Method same = type.getDeclaredMethod("valueEquals", com.belnevo.sfxnet.System.Object.class);
        hash.setAccessible(true);
        same.setAccessible(true);
        com.belnevo.pelvorix.server.internal.Internal.PointLabelAttributesBase a = new com.belnevo.pelvorix.server.internal.Internal.PointLabelAttributesBase();
        com.belnevo.pelvorix.server.internal.Internal.PointLabelAttributesBase b = new com.belnevo.pelvorix.server.internal.Internal.PointLabelAttributesBase();
        // Two fresh instances must hash alike and compare equal.
        assertEquals(hash.invoke(a), hash.invoke(b));
        assertEquals(Boolean.TRUE, same.invoke(a, b));
    }
}
