/*
 * Checks the chart's listeners by exporting a PNG. export builds a three-point line chart, hooks
 * every listener to append a tagged string to a shared list, exports at 400x300 and reads the
 * image back. The first test checks the recorded strings, their order, and that empty label text
 * removes dark pixels. The second counts green pixels before and after a handled pre-paint-marker
 * listener. The third checks the distance HitEventArgs3 takes from its source.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The chart's listeners, reached through a PNG export: each is called with its data, and label text they set is drawn. */
class ChartListenersTest
{
    @TempDir
    File dir;

    /**
     * Counts pixels whose three channels are all below 80, taken here as the dark label text.
     */
    private static int darkPixels(BufferedImage image)
    {
        int n = 0;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
            {
                Color c = new Color(image.getRGB(x, y));
                if (c.getRed() < 80 && c.getGreen() < 80 && c.getBlue() < 80)
                    n++;
            }
        return n;
    }

    /**
     * A null labelText leaves the chart's own labels. Any other value replaces both axis and point
     * label text. Each event adds one entry to calls.
     */
    private BufferedImage export(String labelText, List<String> calls) throws Exception
    {
        Chart chart = new Chart();
        chart.setGallery(Gallery.LINES);
        // conditions are evaluated as values change: the callback and the condition come first
        chart.addConditionalAttributesCallbackListener(e -> calls.add("cond " + e.getSeries() + "," + e.getPoint() + " " + e.getAttributes()));
        // With the values 10, 20, 30 only the 20 at point 1 falls in 15..25. The callback reports
        // item 0 for it and -1 for the other points.
        chart.getConditionalAttributes().add(new ConditionalAttributes(15, 25, Color.RED));
        DataValues data = chart.getData();
        data.setSeries(1);
        data.setPoints(3);
        for (int p = 0; p < 3; p++)
            data.set(0, p, 10 * (p + 1));
        // Both axes are set to notify; the test then expects axis label events from AxisX and from
        // AxisY.
        chart.getAxisX().setNotify(true);
        chart.getAxisY().setNotify(true);
        // Visible point labels give one GetPointLabel event per point, such as "point 0,2 30".
        chart.getAllSeries().getPointLabels().setVisible(true);
        chart.addPrePaintListener(e -> calls.add("pre " + e.getSource().equals(chart) + " " + (e.getGraphics() != null) + " " + (e.getWidth() > 0)));
        chart.addPostPaintListener(e -> calls.add("post " + e.getSource().equals(chart)));
        chart.addGetAxisLabelListener(e -> {
            calls.add("axis " + e.getAxis().getClass().getSimpleName() + " " + e.getText());
            if (labelText != null)
                e.setText(labelText);
        });
        chart.addGetPointLabelListener(e -> {
            calls.add("point " + e.getSeries() + "," + e.getPoint() + " " + e.getText());
            if (labelText != null)
            {
                e.setText(labelText);
                // The point label listener also marks the event handled when it replaces the text.
                e.setHandled(true);
            }
        });
        chart.addPrePaintMarkerListener(e -> calls.add("premarker " + e.getSeries() + "," + e.getPoint() + " " + (e.getGraphics() != null)));
        // Records whether the marker's y lies above 300, the image height.
        chart.addPaintMarkerListener(e -> calls.add("marker " + e.getSeries() + "," + e.getPoint() + " " + (e.getPosition().y < 300)));
        chart.setExportImageSize(new Dimension(400, 300));
        File file = new File(dir, "chart" + calls.size() + ".png");
        chart.exportChart(FileFormat.PNG, file.getPath());
        return ImageIO.read(file);
    }

    @Test
    void listenersReceiveTheirEventsAndLabelTextTheySetIsDrawn() throws Exception
    {
        List<String> calls = new ArrayList<>();
        // The first export passes null, so the recorded entries carry the chart's default label
        // texts.
        BufferedImage plain = export(null, calls);
        assertTrue(calls.contains("pre true true true"), calls.toString());
        assertTrue(calls.contains("post true"), calls.toString());
        assertTrue(calls.contains("axis AxisY 30"), calls.toString());
        assertTrue(calls.contains("axis AxisX 2"), calls.toString());
        assertTrue(calls.contains("point 0,2 30"), calls.toString());
        assertTrue(calls.contains("premarker 0,1 true"), calls.toString());
        assertTrue(calls.contains("marker 0,1 true"), calls.toString());
        // the point of value 20 is the one the conditional attributes (15..25, item 0) match
        assertTrue(calls.contains("cond 0,1 0") && calls.contains("cond 0,0 -1"), calls.toString());
        // Pre-paint must come before the first marker, and the last marker before post-paint.
        assertTrue(calls.indexOf("pre true true true") < calls.indexOf("marker 0,0 true"));
        assertTrue(calls.indexOf("marker 0,2 true") < calls.indexOf("post true"));

        // Empty text for every axis and point label must drop the dark pixel count by more than
        // 100.
        BufferedImage blank = export("", new ArrayList<>());
        assertTrue(darkPixels(blank) < darkPixels(plain) - 100, darkPixels(blank) + " vs " + darkPixels(plain));
    }

    @Test
    void handledPrePaintMarkerLeavesTheMarkerToTheListener() throws Exception
    {
        // the version-7 rule: a handled PrePaintMarker is not followed by the chart's own marker
        Chart chart = new Chart();
        chart.setGallery(Gallery.LINES);
        chart.getData().setSeries(1);
        chart.getData().setPoints(2);
        chart.getData().set(0, 0, 5);
        chart.getData().set(0, 1, 5);
        // The legend is hidden so greenish counts only the plot's line and markers.
        chart.getLegendBox().setVisible(false);
        chart.getSeries().get(0).setColor(new Color(0x11, 0x88, 0x22));
        chart.setExportImageSize(new Dimension(300, 200));
        File before = new File(dir, "m1.png"), after = new File(dir, "m2.png");
        chart.exportChart(FileFormat.PNG, before.getPath());
        // The listener is added only after the first export; it marks every marker handled.
        chart.addPrePaintMarkerListener(e -> e.setHandled(true));
        chart.exportChart(FileFormat.PNG, after.getPath());
        int green1 = greenish(ImageIO.read(before)), green2 = greenish(ImageIO.read(after));
        // The line is still drawn, so the count falls but stays above zero.
        assertTrue(green2 < green1, green2 + " vs " + green1);
    }

    @Test
    void hitEventDataKeepsTheDistanceItsSourceCarries()
    {
        // A minimal hit source: a Point hit with no target, value 2.5 and index 0.
        class Hit implements com.belnevo.pelvorix.server.internal.HitTestable, com.belnevo.pelvorix.server.internal.IIndexedValue
        {
            public com.belnevo.pelvorix.server.internal.HitType.Underlying getHitType() { return com.belnevo.pelvorix.server.internal.HitType.Point.mUnderlyingValue; }
            public com.belnevo.sfxnet.System.Object getHitTarget() { return null; }
            public com.belnevo.sfxnet.System.Object getValue() { return new com.belnevo.sfxnet.System.Double(2.5); }
            public int getIndex3() { return 0; }
        }
        // The distance comes from the source's value, 2.5.
        assertEquals(2.5, new com.belnevo.pelvorix.server.internal.HitEventArgs3(new Hit()).getDistance().mValue);
    }

    /** Pixels of the series' green hue (line and markers, in any shade). */
    private static int greenish(BufferedImage image)
    {
        // A pixel counts when green exceeds both red and blue by more than 30.
        int n = 0;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
            {
                Color c = new Color(image.getRGB(x, y));
                if (c.getGreen() - c.getRed() > 30 && c.getGreen() - c.getBlue() > 30)
                    n++;
            }
        return n;
    }
}
