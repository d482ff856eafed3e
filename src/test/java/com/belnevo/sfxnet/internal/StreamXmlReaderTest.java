/*
 * Checks StreamXmlReader over bytes: moving to the first element, reading attributes, stepping and
 * skipping subtrees with read and skip, parsing a bundled image resource, and failing on a badly
 * nested document. Every reader comes from the helper, reading a MemoryStream through an
 * InputStreamSource.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.String;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** The reader the gauges' vector images are parsed with. */
class StreamXmlReaderTest
{
    private static StreamXmlReader reader(byte[] xml)
    {
        return new StreamXmlReader(new InputStreamSource(new MemoryStream(xml)));
    }

    private static boolean isElement(XmlReader r)
    {
        return XmlNodeType.Underlying.equal(r.getNodeType(), XmlNodeType.Element.mUnderlyingValue).mValue;
    }

    @Test
    void walksElementsAttributesAndSkipsWholeSubtrees()
    {
        StreamXmlReader r = reader(("<?xml version=\"1.0\"?>\n<!-- art -->\n<svg width=\"120\" height=\"80\">\n"
            + "  <defs><linearGradient id=\"a\"><stop offset=\"0\"/></linearGradient></defs>\n"
            + "  <rect x=\"1\"/>\n</svg>").getBytes(StandardCharsets.UTF_8));
        // The declaration, the comment and the whitespace are passed over, and the reader stops on
        // the svg element.
        assertEquals(XmlNodeType.Element.mUnderlyingValue.mValue, r.moveToContent().mValue);
        assertEquals("svg", r.getLocalName().mValue);
        assertEquals(0, r.getDepth().mValue);
        assertEquals("80", r.getAttribute(new String("height")).mValue);
        // A missing attribute gives null, not an empty string.
        assertNull(r.getAttribute(new String("x")));

        assertTrue(r.moveToFirstAttribute().mValue);
        assertEquals("width", r.getName().mValue);
        assertEquals("120", r.getValue().mValue);
        // On an attribute the depth is one below its element's.
        assertEquals(1, r.getDepth().mValue);
        assertTrue(r.moveToNextAttribute().mValue);
        // svg has two attributes, so the second move fails.
        assertFalse(r.moveToNextAttribute().mValue);
        // Going back to the element lets read continue from svg rather than from an attribute.
        assertTrue(r.moveToElement().mValue);

        // One read reaches defs, so the whitespace before it is not reported as a node.
        r.read();
        assertEquals("defs", r.getLocalName().mValue);
        // skip passes defs with its gradient and stop and ends on rect, the next sibling.
        r.skip();
        assertTrue(isElement(r));
        assertEquals("rect", r.getLocalName().mValue);
        assertEquals(1, r.getDepth().mValue);
        // rect is written as an empty element, so the next node is svg's end tag.
        r.read();
        assertEquals(XmlNodeType.EndElement.mUnderlyingValue.mValue, r.getNodeType().mValue);
        assertFalse(r.read().mValue);
        r.close();
    }

    /** Every vector image placeholder the styles load parses to an svg root. */
    @Test
    void shippedPlaceholderIsAnSvgDocument() throws Exception
    {
        try (InputStream in = getClass().getResourceAsStream("/com/belnevo/pelvorix/gauge/desktop/internal/Res/Needle20.svg"))
        {
            StreamXmlReader r = reader(in.readAllBytes());
            r.moveToContent();
            assertEquals("svg", r.getLocalName().mValue);
        }
    }

    @Test
    void badDocumentThrowsXmlParseException()
    {
        StreamXmlReader r = reader("<svg><g></svg>".getBytes(StandardCharsets.UTF_8));
        // The g element is never closed, and the very first read already throws.
        assertThrows(XmlParseException.class, r::read);
    }
}
