/*
 * Exports a chart through the public SvgWriter and parses the file as namespace-aware XML. The
 * test checks the root element, its size, the text added by the content listener and the drawn
 * content. A second test drives the internal SvgWriter directly on a MemoryStream: write, then
 * drawPath, then read. Only then does it decode the buffer, up to getLength, as UTF-8 and check
 * the path data.
 */
package com.belnevo.pelvorix.server.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.internal.ContentReference;
import com.belnevo.pelvorix.server.internal.ImageSettings;
import com.belnevo.pelvorix.server.writer.svg.SvgContentPosition;
import com.belnevo.pelvorix.server.writer.svg.SvgWriter;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.Pen;
import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/** A chart exported through an SvgWriter set as its output writer, read back with an XML parser. */
class SvgWriterTest {

    @Test
    void chartIsWrittenAsAnSvgDocumentWithListenerContent(@TempDir File dir) throws Exception {
        Chart chart = new Chart();
        // The 400 by 300 size is what the width attribute and the "0 0 400 300" viewBox are
        // checked against.
        chart.setExportImageSize(new java.awt.Dimension(400, 300));
        SvgWriter svg = new SvgWriter();
        // content listeners write into the document: an attribute inside <svg ...>, an element after it
        svg.addAddContentListener(e -> {
            try {
                // The listener checks the position on each call and writes only at these two; at
                // any other position it just flushes.
                if (e.getPosition() == SvgContentPosition.INSIDE_MAIN_TAG) e.getWriter().write(" id=\"sales\"");
                if (e.getPosition() == SvgContentPosition.AFTER_OPEN_MAIN_TAG) e.getWriter().write("<desc>Sales</desc>");
                e.getWriter().flush();
            } catch (java.io.IOException x) { throw new java.io.UncheckedIOException(x); }
        });
        chart.setOutputWriter(svg);
        File file = new File(dir, "chart.svg");
        chart.exportChart(FileFormat.EXTERNAL, file.getPath());

        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        // Without namespace awareness, the DOM's getLocalName returns null, and the svg namespace
        // could not be checked.
        f.setNamespaceAware(true);
        Element root = f.newDocumentBuilder().parse(file).getDocumentElement();
        assertEquals("svg", root.getLocalName());
        assertEquals("http://www.w3.org/2000/svg", root.getNamespaceURI());
        assertEquals("400", root.getAttribute("width"));
        assertEquals("0 0 400 300", root.getAttribute("viewBox"));
        assertEquals("sales", root.getAttribute("id"));
        // getElementsByTagName returns elements in document order, so the first descendant being
        // desc shows the listener's element came right after the opening tag.
        assertEquals("desc", ((Element) root.getElementsByTagName("*").item(0)).getTagName());
        // what the chart drew: shapes filled with a colour or a gradient, and text
        org.w3c.dom.NodeList all = root.getElementsByTagName("*");
        boolean filledShape = false;
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            // The style must hold a fill of either rgb(r,g,b) or url(#id), which refers to a
            // gradient, followed by a semicolon; any one matching shape is enough.
            filledShape |= e.getTagName().matches("rect|path|ellipse|polygon")
                    && e.getAttribute("style").matches(".*fill:(rgb\\(\\d+,\\d+,\\d+\\)|url\\(#\\w+\\));.*");
        }
        assertTrue(filledShape);
        assertTrue(root.getElementsByTagName("text").getLength() > 0);
    }

    /** The int-point drawPath draws an open polyline, like the float one: no "z" back to the first point. */
    @Test
    void intPolylineIsNotClosed() {
        com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter svg = new com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter();
        MemoryStream stream = new MemoryStream();
        ContentReference content = new ContentReference();
        content.resourceContext = new ImageSettings(null, 20, 20);
        svg.write(stream, null, content);
        svg.drawPath(new Pen(Color.black()), new Point[] { new Point(0, 0), new Point(10, 0), new Point(10, 10) });
        // The path is drawn between write and read on the same stream and content, and the buffer
        // is decoded only after read.
        svg.read(stream, null, content);
        String text = new String(stream.getBuffer(), 0, (int) stream.getLength(), java.nio.charset.StandardCharsets.UTF_8);
        // For the points (0,0), (10,0), (10,10) the path is M0,0, then H10 across to x 10, then
        // V10 down to y 10; without a closing z the line stays open.
        assertTrue(text.contains(" d=\"M0,0H10V10\" />"), text);
    }
}
