package com.belnevo.pelvorix.server.maps;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationText;
import com.belnevo.pelvorix.server.internal.Maps.Map;
import com.belnevo.pelvorix.server.internal.Maps.MapElementCollection;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MemoryStream;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import javax.imageio.ImageIO;

/**
 * The map's jobs behind its licence check: the map is given the chart that Attach would give it
 * once the "Maps" licence passed (no key passes it here).
 */
class MapJobsTest
{
    static Map onChart(Chart chart)
    {
        com.belnevo.pelvorix.server.internal.Chart core = (com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart);
        return new Map() { public com.belnevo.pelvorix.server.internal.Chart getChart() { return core; }
            public com.belnevo.pelvorix.server.internal.ChartHost getHost() { return core; } };
    }

    static Map loaded(Chart chart, File dir) throws Exception
    {
        File svg = new File(dir, "two.svg");
        Files.writeString(svg.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 200 100\"><g id=\"All\">"
            + "<g id=\"A\"><rect x=\"0\" y=\"0\" width=\"90\" height=\"90\"/><text x=\"10\" y=\"50\">A</text></g>"
            + "<g id=\"B\"><polygon points=\"100,0 190,0 190,90\"/><g><text x=\"150\" y=\"30\">B</text></g></g></g></svg>");
        Map map = onChart(chart);
        map.getGallery().loadMap(new String(svg.getPath()), new Boolean(false));
        return map;
    }

    @Test
    void theMapStateHoldsTheRegionsAndReadsBack(@TempDir File dir) throws Exception
    {
        Chart chart = new Chart();
        Map map = loaded(chart, dir);
        MemoryStream state = new MemoryStream();
        assertTrue(map.containsEvent(state).mValue);
        Map copy = onChart(chart);
        copy.removeEvent(new MemoryStream(state.toArray(), new Boolean(false)));
        MapElementCollection regions = copy.getGallery().getMapElements();
        assertEquals(2, regions.getCount().mValue);
        com.belnevo.pelvorix.server.internal.Maps.MapElement b = regions.getItemMapElement(new Int32(1));
        assertEquals("B", b.getName().mValue);
        assertEquals(3, ((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) b.getShape()).getNumVertex());
        // B's text (a group) keeps the font the SVG gave the texts
        assertTrue(((AnnotationText) map.getGallery().getAnnotations().getItem(1)).getFont().isSameAs(b.getFont()));
    }

    /** A rect without x and y (both 0 by default in SVG) is read as a region at the origin. */
    @Test
    void aRectWithoutPositionIsARegionAtTheOrigin(@TempDir File dir) throws Exception
    {
        File svg = new File(dir, "origin.svg");
        Files.writeString(svg.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 200 100\"><g id=\"All\">"
            + "<g id=\"A\"><rect width=\"90\" height=\"60\"/><text x=\"10\" y=\"30\">A</text></g>"
            + "<g id=\"B\"><rect x=\"100\" y=\"10\" width=\"80\" height=\"80\"/><text x=\"120\" y=\"50\">B</text></g></g></svg>");
        Map map = onChart(new Chart());
        map.getGallery().loadMap(new String(svg.getPath()), new Boolean(false));
        MapElementCollection regions = map.getGallery().getMapElements();
        assertEquals(2, regions.getCount().mValue);
        com.belnevo.sfxnet.System.Drawing.Rectangle a = regions.getItemMapElement(new Int32(0)).getShape().getObjectBounds();
        com.belnevo.sfxnet.System.Drawing.Rectangle b = regions.getItemMapElement(new Int32(1)).getShape().getObjectBounds();
        // both scaled alike from the view box: A at 0,0 and 90 x 60, B at 100,10
        assertEquals(0, a.getX());
        assertEquals(0, a.getY());
        assertEquals(3 * a.getHeight(), 2 * a.getWidth());
        assertEquals(100.0 / 90, (double) b.getX() / a.getWidth(), 0.02);
    }

    @Test
    void aZoomedMapIsClippedToItsArea(@TempDir File dir) throws Exception
    {
        Chart chart = new Chart();
        chart.setExportImageSize(new java.awt.Dimension(400, 300));
        chart.getData().setSeries(1);
        chart.getData().setPoints(1);
        Map map = loaded(chart, dir);
        map.getGallery().attachMap(map);
        map.getGallery().handleCommands(map.getChart().getCommands());
        map.getChart().setGallery(map.getGallery());
        // region B drawn inside the plot only: the annotation list leaves it the map's clip
        map.getGallery().getMapElements().getItemMapElement(new Int32(1)).getShape().setPlotAreaOnly(true);
        map.getGallery().setSelectedElement(map.getGallery().getMapElements().getItemMapElement(new Int32(0)));
        chart.exportChart(FileFormat.PNG, dir + "/map.png");
        BufferedImage image = ImageIO.read(new File(dir, "map.png"));
        int region = image.getRGB(100, 100); // A, zoomed to
        assertEquals(region, image.getRGB(250, 50)); // B in the map area
        assertNotEquals(region, image.getRGB(250, 20)); // B above it
    }
}
