package com.belnevo.pelvorix.server.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.internal.CultureWriter;
import com.belnevo.sfxnet.internal.XmlEscape;
import org.junit.jupiter.api.Test;

/** Text and link attributes the SVG writer puts into the document stay well-formed XML. */
class SvgTextEscapeTest {

    @Test
    void markupCharactersBecomeEntitiesAndTheRestStays() throws Exception {
        CultureWriter out = new CultureWriter();
        out.write("<a xlink:href=\"");
        XmlEscape.writeEscaped("javascript:SFX_ExecuteLink(\"a.aspx?x=1&y='2'\")", out);
        out.write("\">");
        XmlEscape.writeEscaped("Sales < 5 > 3 · Ünits", out);
        XmlEscape.writeEscaped(null, out);
        out.write("</a>");
        String xml = out.toString();
        assertEquals("<a xlink:href=\"javascript:SFX_ExecuteLink(&quot;a.aspx?x=1&amp;y=&apos;2&apos;&quot;)\">"
                + "Sales &lt; 5 &gt; 3 · Ünits</a>", xml);
        // an XML parser reads back exactly the text that was escaped
        org.w3c.dom.Element a = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml.replace("xlink:", "")))).getDocumentElement();
        assertEquals("javascript:SFX_ExecuteLink(\"a.aspx?x=1&y='2'\")", a.getAttribute("href"));
        assertEquals("Sales < 5 > 3 · Ünits", a.getTextContent());
    }
}
