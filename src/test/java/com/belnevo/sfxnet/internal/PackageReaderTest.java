/*
 * Builds a zip archive in memory with one text entry and one SVG entry. It then checks that
 * PackageReader.getEntries picks entries by extension and that SvgArchive reads the chosen entry
 * as XML.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class PackageReaderTest {

    @Test
    void svgEntryIsFoundByExtensionAndReadAsXml() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip stream, which finishes the archive before its bytes
        // are read.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("readme.txt"));
            zip.write("not svg".getBytes(StandardCharsets.UTF_8));
            // The extension is upper case and the entry sits in a folder, yet asking for "svg"
            // still finds it, so matching ignores case and path.
            zip.putNextEntry(new ZipEntry("images/Needle.SVG"));
            zip.write("<svg width=\"10\"><rect width=\"1\" height=\"1\"/></svg>".getBytes(StandardCharsets.UTF_8));
        }
        PackageReader reader = new PackageReader(new InputStreamSource(new MemoryStream(bytes.toByteArray())));

        // Only the entry ending in SVG comes back, and readme.txt is skipped.
        List<EntryStream> entries = reader.getEntries(new String("svg"));
        assertEquals(1, entries.getCount().mValue);
        SvgArchive xml = new SvgArchive(entries.get(new Int32(0)));
        xml.moveToContent();
        // moveToContent skips ahead to the root element svg, and its width attribute is then read
        // as text.
        assertEquals("svg", xml.getLocalName().mValue);
        assertEquals("10", xml.getAttribute(new String("width")).mValue);
        xml.close();
    }
}
