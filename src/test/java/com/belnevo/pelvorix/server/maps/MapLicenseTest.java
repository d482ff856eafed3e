package com.belnevo.pelvorix.server.maps;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.sfxnet.internal.LicenseException;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A map given an SVG map and added to a chart asks the chart for its "Maps" licence; without a key
 * the request is refused, the map stays unattached and the chart draws its own data without it.
 */
class MapLicenseTest
{
    @Test
    void withoutAKeyTheMapIsRefusedAndTheChartDrawsWithoutIt(@TempDir File dir) throws Exception
    {
        File svg = new File(dir, "two.svg");
        Files.writeString(svg.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 200 100\"><g id=\"All\">"
            + "<g id=\"A\"><rect x=\"0\" y=\"0\" width=\"90\" height=\"90\"/><text x=\"10\" y=\"50\">A</text></g>"
            + "<g id=\"B\"><polygon points=\"100,0 190,0 190,90\"/><text x=\"150\" y=\"30\">B</text></g></g></svg>");
        Chart chart = new Chart();
        chart.getData().setSeries(1);
        chart.getData().setPoints(2);
        chart.getData().set(0, 0, 10);
        chart.getData().set(0, 1, 20);
        chart.getData().getLabels().set(0, "A");
        chart.getData().getLabels().set(1, "B");
        Map map = new Map();
        map.setMapSource(svg.getPath());
        LicenseException e = assertThrows(LicenseException.class, () -> chart.getExtensions().add(map));
        assertEquals("Invalid Maps License", e.getMessage());
        assertNull(map.getChart());
        File png = new File(dir, "chart.png");
        chart.exportChart(FileFormat.PNG, png.getPath());
        assertEquals(chart.getExportImageSize().width, javax.imageio.ImageIO.read(png).getWidth());
    }
}
