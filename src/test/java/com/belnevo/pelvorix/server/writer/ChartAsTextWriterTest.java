package com.belnevo.pelvorix.server.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.Gallery;
import com.belnevo.pelvorix.server.dataproviders.TextProvider;
import com.belnevo.pelvorix.server.writer.accessibility.ChartAsTextWriter;
import com.belnevo.pelvorix.server.writer.accessibility.OutputMode;
import com.belnevo.pelvorix.server.writer.accessibility.TextOrder;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import org.junit.jupiter.api.Test;

/** A chart described as text by a ChartAsTextWriter set as its output writer. */
class ChartAsTextWriterTest {

    /** Renders a bar chart of 2 series (columns) by 3 points (rows); returns the stream's and the page's text. */
    private static String[] render(TextOrder order, OutputMode mode) {
        Chart chart = new Chart();
        chart.setGallery(Gallery.BAR);
        chart.getDataSourceSettings().setDataSource(new TextProvider(new StringReader("P,A,B\nQ1,10,20\nQ2,11,21\nQ3,12,22\n")));
        ChartAsTextWriter writer = new ChartAsTextWriter();
        writer.setWriteOrder(order);
        writer.setOutputMode(mode);
        chart.setOutputWriter(writer);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        StringWriter refresh = new StringWriter(), page = new StringWriter();
        chart.renderToStream(stream, refresh, page);
        return new String[] { stream.toString(), page.toString() };
    }

    @Test
    void inlineTextByPointsGoesToThePage() {
        String[] out = render(TextOrder.BY_POINTS, OutputMode.INLINE);
        assertEquals("", out[0]);
        String page = out[1];
        assertTrue(page.contains("graph with 2 series and 3 values.<br>"), page);
        // each point heads its group, then one line a series
        int v1 = page.indexOf("Value 1"), v2 = page.indexOf("Value 2");
        assertTrue(v1 >= 0 && v2 > v1, page);
        assertTrue(page.substring(v1, v2).matches("(?s).*, 10\\.<br>.*, 20\\.<br>.*"), page);
        // bars can float, but these have no from-values: no "From ... to" template
        assertFalse(page.contains("From"), page);
    }

    /** As a link, the page gets an anchor and the stream a whole HTML page, by series. */
    @Test
    void linkModeWritesAnAnchorAndTheDescriptionPage() {
        String[] out = render(TextOrder.BY_SERIES, OutputMode.LINK);
        assertTrue(out[1].matches("<A HREF=\"[^\"]*\">Chart</A>"), out[1]);
        String doc = out[0];
        assertTrue(doc.startsWith("<HTML>") && doc.endsWith("</BODY>"), doc);
        int s1 = doc.indexOf("Series 1"), s2 = doc.indexOf("Series 2");
        assertTrue(s1 >= 0 && s2 > s1, doc);
        assertTrue(doc.substring(s1, s2).matches("(?s).*, 10\\.<br>.*, 11\\.<br>.*, 12\\.<br>.*"), doc);
    }
}
