/*
 * Tests chart export and import. sample builds a bar chart with a hidden value, a fixed Y maximum,
 * an X label and a series text, and assertSameAsSample checks each of these. XML and binary are
 * round-tripped through a file and through a stream. TEXT is checked for values and labels only.
 * An auto-scaled XML import must still draw its bars, and an image format or damaged data must be
 * refused.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.FileFormatException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A chart exported as XML, binary or text, to a file and to a stream, and imported into a new chart. */
class ExportImportTest
{
    private static Chart sample()
    {
        Chart chart = new Chart();
        chart.setGallery(Gallery.BAR);
        chart.getData().setSeries(2);
        chart.getData().setPoints(3);
        // Only two values are set; the rest keep their defaults.
        chart.getData().set(1, 2, 7.5);
        chart.getData().set(0, 0, Chart.HIDDEN);
        chart.getAxisY().setMax(50);
        chart.getAxisX().getLabels().set(1, "Feb");
        chart.getSeries().get(1).setText("Cost");
        return chart;
    }

    private static void assertSameAsSample(Chart chart)
    {
        assertEquals(Gallery.BAR, chart.getGallery());
        assertEquals(2, chart.getData().getSeries());
        assertEquals(3, chart.getData().getPoints());
        assertEquals(7.5, chart.getData().get(1, 2));
        assertEquals(Chart.HIDDEN, chart.getData().get(0, 0));
        assertEquals(50, chart.getAxisY().getMax());
        assertEquals("Feb", chart.getAxisX().getLabels().get(1));
        assertEquals("Cost", chart.getSeries().get(1).getText());
    }

    @Test
    void xmlAndBinaryKeepSettingsAndValuesThroughFilesAndStreams(@TempDir Path dir)
    {
        // A fresh sample for each export, so the file and stream runs share no state.
        for (FileFormat format : new FileFormat[] { FileFormat.XML, FileFormat.BINARY })
        {
            // The file name takes the format's string form.
            String file = dir.resolve("chart." + format).toString();
            sample().exportChart(format, file);
            Chart fromFile = new Chart();
            fromFile.importChart(format, file);
            assertSameAsSample(fromFile);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            sample().exportChart(format, out);
            Chart fromStream = new Chart();
            fromStream.importChart(format, new ByteArrayInputStream(out.toByteArray()));
            assertSameAsSample(fromStream);
        }
        // TEXT holds the data only: point labels, series texts and the values as the Y axis formats them.
        Chart textChart = sample();
        // With one decimal the 7.5 is written as 7.5 and reads back exactly.
        textChart.getAxisY().getLabelsFormat().setDecimals(1);
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        textChart.exportChart(FileFormat.TEXT, text);
        Chart fromText = new Chart();
        fromText.importChart(FileFormat.TEXT, new ByteArrayInputStream(text.toByteArray()));
        assertEquals(7.5, fromText.getData().get(1, 2));
        assertEquals("Feb", fromText.getAxisX().getLabels().get(1));
        assertEquals("Cost", fromText.getSeries().get(1).getText());
    }

    @Test
    void anAutoScaledChartImportedFromXmlDrawsItsBars(@TempDir Path dir) throws Exception
    {
        Color colour = new Color(0x11, 0x88, 0x22);
        Chart chart = new Chart();
        chart.setGallery(Gallery.BAR);
        chart.getData().setSeries(1);
        chart.getData().setPoints(3);
        for (int p = 0; p < 3; p++)
            chart.getData().set(0, p, 10 + 5 * p);
        chart.getSeries().get(0).setColor(colour);
        chart.getLegendBox().setVisible(false);
        String xml = dir.resolve("auto.xml").toString();
        chart.exportChart(FileFormat.XML, xml);

        Chart imported = new Chart();
        imported.importChart(FileFormat.XML, xml);
        File png = dir.resolve("auto.png").toFile();
        imported.exportChart(FileFormat.PNG, png.getPath());
        BufferedImage image = ImageIO.read(png);
        // Exact colour matches must exceed 1000 pixels.
        int pixels = 0;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                if ((image.getRGB(x, y) & 0xFFFFFF) == (colour.getRGB() & 0xFFFFFF))
                    pixels++;
        // the Y scale is rebuilt from the loaded values (auto-scaled Min/Max are not in the file)
        assertTrue(pixels > 1000, "bar pixels: " + pixels);
    }

    @Test
    void anImageFormatOrDamagedDataIsRefusedOnImport()
    {
        Chart chart = new Chart();
        // PNG can be exported but importing it throws ArgumentOutOfRangeException.
        assertThrows(ArgumentOutOfRangeException.class, () -> chart.importChart(FileFormat.PNG, new ByteArrayInputStream(new byte[8])));
        // An empty Chart element and eight zero bytes are both refused with FileFormatException.
        assertThrows(FileFormatException.class, () -> chart.importChart(FileFormat.XML, new ByteArrayInputStream("<Chart/>".getBytes())));
        assertThrows(FileFormatException.class, () -> chart.importChart(FileFormat.BINARY, new ByteArrayInputStream(new byte[8])));
    }
}
