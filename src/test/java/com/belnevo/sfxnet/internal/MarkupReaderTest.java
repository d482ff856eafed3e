/*
 * Walks a short rich-text string with MarkupReader and checks each node in order. The nodes are
 * the root element, the text runs, an element with an attribute whose text is read through
 * readString, and a self-closing element. The walk ends when read returns false.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.String;

import org.junit.jupiter.api.Test;

/** Rich text is read node by node: elements with attributes, text, and empty elements. */
class MarkupReaderTest
{
    @Test
    void walksElementsTextAndEmptyElements()
    {
        MarkupReader reader = new MarkupReader(new TextSource("<a>Hi <font color=\"red\">there</font><br/>!</a>"));

        // moveToContent lands on the root element a, and the next read steps to the text "Hi ".
        reader.moveToContent();
        assertEquals("a", reader.getName().mValue);
        assertTrue(reader.read().mValue);
        assertEquals("Hi ", reader.getValue().mValue);
        assertTrue(reader.read().mValue);
        assertTrue(reader.isStartElement().mValue);
        assertFalse(reader.isEmptyElement().mValue);
        assertEquals("red", reader.getAttribute(new String("color")).mValue);
        // An attribute the element lacks gives null, not an empty string.
        assertNull(reader.getAttribute(new String("face")));
        // readString returns the element's text and leaves the reader on the end tag of font. That
        // is why isStartElement is then false while the name is still font.
        assertEquals("there", reader.readString().mValue);
        assertFalse(reader.isStartElement().mValue);
        assertEquals("font", reader.getName().mValue);
        assertTrue(reader.read().mValue);
        // br/ comes back as one empty element, with no separate end tag to read past.
        assertTrue(reader.isEmptyElement().mValue);
        assertEquals("br", reader.getName().mValue);
        assertTrue(reader.read().mValue);
        assertEquals("!", reader.getValue().mValue);
        // This read reaches the closing tag of a, and the next one finds nothing left.
        assertTrue(reader.read().mValue);
        assertFalse(reader.read().mValue);
        reader.close();
    }
}
