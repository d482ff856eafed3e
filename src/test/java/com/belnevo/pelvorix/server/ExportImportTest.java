package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.FileFormatException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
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
        for (FileFormat format : new FileFormat[] { FileFormat.XML, FileFormat.BINARY })
        {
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
    void anImageFormatOrDamagedDataIsRefusedOnImport()
    {
        Chart chart = new Chart();
        assertThrows(ArgumentOutOfRangeException.class, () -> chart.importChart(FileFormat.PNG, new ByteArrayInputStream(new byte[8])));
        assertThrows(FileFormatException.class, () -> chart.importChart(FileFormat.XML, new ByteArrayInputStream("<Chart/>".getBytes())));
        assertThrows(FileFormatException.class, () -> chart.importChart(FileFormat.BINARY, new ByteArrayInputStream(new byte[8])));
    }
}
