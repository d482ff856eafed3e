/*
 * Two checks on Statistics. Adding it to a chart without a licence key throws, yet the chart still
 * exports a full-width image. Its studies and confidence survive a write through its change
 * listener and a read into a fresh instance.
 */
package com.belnevo.pelvorix.server.statistical;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.internal.*;
import com.belnevo.sfxnet.internal.LicenseException;
import com.belnevo.sfxnet.internal.MemoryStream;
import java.io.File;

/** Without a key a chart refuses Statistics and still draws; settings go through the chart's bag. */
class StatisticsLicenseTest
{
    @org.junit.jupiter.api.Test
    void refusedWithoutAKey(@org.junit.jupiter.api.io.TempDir File dir) throws Exception
    {
        Chart chart = new Chart();
        Statistics stats = new Statistics();
        // The refused add throws LicenseException with the message checked on the next line.
        LicenseException e = assertThrows(LicenseException.class, () -> chart.getExtensions().add(stats));
        assertEquals("Invalid Statistical License", e.getMessage());
        // The refused object still accepts studies, and the export afterwards still draws.
        stats.getStudies().add(Analysis.MEAN);
        File png = new File(dir, "s.png");
        chart.exportChart(FileFormat.PNG, png.getPath());
        // An image as wide as the export size shows that drawing went ahead.
        assertEquals(chart.getExportImageSize().width, javax.imageio.ImageIO.read(png).getWidth());
    }

    @org.junit.jupiter.api.Test
    void studiesGoThroughTheChartsPropertyBag()
    {
        Statistics s = new Statistics(), t = new Statistics();
        s.getStudies().add(Analysis.MEAN);
        s.getStudies().add(Analysis.MEDIAN);
        s.setConfidence(90);
        MemoryStream out = new MemoryStream();
        ((ChangeListener) Statistics.Resolver.getNETObject(s)).handleChange(true, new DataWriter(out));
        ((ChangeListener) Statistics.Resolver.getNETObject(t)).handleChange(false, new TextSerializer(new MemoryStream(out.toShortArray())));
        // Compares the second study's ID, so both the order and the content must survive the round
        // trip.
        assertEquals(s.getStudies().get(1).getID(), t.getStudies().get(1).getID());
        assertEquals(90, t.getConfidence());
    }
}
