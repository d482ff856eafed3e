/*
 * Builds an AttributeLookup over an in-memory XML document and checks how it fills property
 * objects. A value can come from an attribute of the root or from the text of a child element. The
 * test also checks what is left when a name is absent.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.MemoryStream;
import org.junit.jupiter.api.Test;

/** Reading the server's settings file (PelvoRix.WebForms.config) as a property bag. */
class AttributeLookupTest
{
    private static AttributeLookup read(String xml)
    {
        // The string goes in as UTF-8 bytes, and the invariant culture fixes how numbers such as
        // 640 are parsed.
        return new AttributeLookup(new MemoryStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)), null, CultureInfo.getInvariantCulture());
    }

    @Test
    void readsAttributesAndChildTextAndKeepsDefaultsForWhatIsMissing()
    {
        AttributeLookup bag = read("<Config DownloadPath=\"/charts\"><license>ABC</license><MaxWidth>640</MaxWidth></Config>");

        ChartPropertyBag.StringProperty path = new ChartPropertyBag.StringProperty("DownloadPath", null);
        assertTrue(bag.setStringProperty(path));
        assertEquals("/charts", path.value);

        // Child names are matched without regard to case.
        ChartPropertyBag.StringProperty license = new ChartPropertyBag.StringProperty("License", null);
        assertTrue(bag.setStringProperty(license));
        assertEquals("ABC", license.value);

        // The value starts as the third constructor argument, as MaxHeight below shows by keeping
        // 480 when nothing is found.
        ChartPropertyBag.IntPairProperty width = new ChartPropertyBag.IntPairProperty("MaxWidth", 0, 100);
        assertTrue(bag.setIntPairProperty(width));
        assertEquals(640, width.value);

        ChartPropertyBag.IntPairProperty height = new ChartPropertyBag.IntPairProperty("MaxHeight", 7, 480);
        // An absent name returns false and leaves the starting value unchanged.
        assertFalse(bag.setIntPairProperty(height));
        assertEquals(480, height.value);
    }
}
