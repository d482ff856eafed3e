package com.belnevo.pelvorix.server.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.Chart;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/** The designer object as a design tool drives it: new chart, preview, save and load as XML. */
class PelvoRixDesignTest
{
    @TempDir
    Path folder;

    @Test
    void designerPaintsSavesAndLoadsAChart() throws Exception
    {
        PelvoRixDesign design = new PelvoRixDesign();
        assertTrue(design.newInstance() instanceof Chart);
        design.setDimension(new Dimension(320, 240));

        BufferedImage preview = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = preview.createGraphics();
        design.paint(g, 0, 0);
        g.dispose();
        // The image starts black: the preview has drawn on it.
        assertTrue(java.util.Arrays.stream(preview.getRGB(0, 0, 320, 240, null, 0, 320)).anyMatch(rgb -> rgb != 0xFF000000));

        String file = folder.resolve("chart.cfx").toString();
        assertTrue(design.saveXml(file));
        // Saving again replaces the designer's size tag rather than adding a second one.
        assertTrue(design.saveXml(file));
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        assertTrue(design.isGoodDoc(doc), doc.getDocumentElement().getNodeName());
        assertEquals(1, doc.getElementsByTagName("JDesigner").getLength());

        PelvoRixDesign loaded = new PelvoRixDesign();
        loaded.newInstance();
        assertTrue(loaded.loadXml(file));
        assertEquals(new Dimension(320, 240), loaded.getDimension());
    }

    /** A document of another designer (a gauge) is not taken for a chart. */
    @Test
    void otherRootIsRefused() throws Exception
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        doc.appendChild(doc.createElement("RadialGauge"));
        assertFalse(new PelvoRixDesign().isGoodDoc(doc));
        assertTrue(new PelvoRixDesign().getFileFilter().accept(folder.resolve("a.xml").toFile()));
    }
}
