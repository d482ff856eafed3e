package com.belnevo.pelvorix.server.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The designer's size tag in a saved chart file: written beside the chart's own XML and read back. */
class JDesignerTagTest
{
    @TempDir
    Path folder;

    @Test
    void sizeIsKeptInTheChartFile() throws Exception
    {
        Path file = folder.resolve("chart.cfx");
        Files.write(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CFX8><Gallery>Bar</Gallery></CFX8>".getBytes(StandardCharsets.UTF_8));
        new JDesignerTag(file.toString(), 300, 200).a();
        // Saving twice leaves one tag with the last size.
        new JDesignerTag(file.toString(), 320, 240).a();

        JDesignerTag read = new JDesignerTag(file.toString());
        read.b();
        assertTrue(read.h());
        assertEquals(320, read.getWidth());
        assertEquals(240, read.getHeight());
        org.w3c.dom.Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile()).getDocumentElement();
        assertEquals("CFX8", root.getNodeName());
        assertEquals(1, root.getElementsByTagName("JDesigner").getLength());
        assertEquals("Bar", root.getElementsByTagName("Gallery").item(0).getTextContent());
    }

    @Test
    void fileWithoutTagKeepsNoSize() throws Exception
    {
        Path file = folder.resolve("plain.xml");
        Files.write(file, "<CFX8/>".getBytes(StandardCharsets.UTF_8));
        JDesignerTag read = new JDesignerTag(file.toString());
        read.b();
        assertFalse(read.h());
    }
}
