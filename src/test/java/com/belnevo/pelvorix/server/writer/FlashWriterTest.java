package com.belnevo.pelvorix.server.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.writer.flash.FlashVersion;
import com.belnevo.pelvorix.server.writer.flash.FlashWriter;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A chart exported through a FlashWriter, read back as an SWF reader reads the movie. */
class FlashWriterTest {

    private static byte[] export(FlashWriter writer, File file) throws Exception {
        Chart chart = new Chart();
        chart.setExportImageSize(new java.awt.Dimension(400, 300));
        chart.setOutputWriter(writer);
        chart.exportChart(FileFormat.EXTERNAL, file.getPath());
        return Files.readAllBytes(file.toPath());
    }

    private static int u16(byte[] b, int p) { return (b[p] & 0xFF) | (b[p + 1] & 0xFF) << 8; }

    @Test
    void compressedVersion6MovieHasHeaderFrameAndTags(@TempDir File dir) throws Exception {
        FlashWriter writer = new FlashWriter();
        writer.setVersion(FlashVersion.V6);
        writer.setCompression(true);
        byte[] swf = export(writer, new File(dir, "chart.swf"));
        assertEquals("CWS", new String(swf, 0, 3, "US-ASCII"));
        assertEquals(6, swf[3]);
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(swf, 8, swf.length - 8);
        byte[] body = new byte[1 << 20];
        int n = inflater.inflate(body);
        assertEquals(true, inflater.finished());
        assertEquals(8 + n, u16(swf, 4) | u16(swf, 6) << 16);   // length of the uncompressed movie

        // frame RECT in twips (5-bit field size, xmin, xmax, ...), 12 frames a second, one frame
        long bits = 0;
        for (int i = 0; i < 8; i++) bits = bits << 8 | (body[i] & 0xFF);
        int size = (int) (bits >>> 59);
        assertEquals(400 * 20, bits << 5 + size >>> 64 - size);
        int p = (5 + 4 * size + 7) / 8;
        assertEquals(12, body[p + 1]);
        assertEquals(1, u16(body, p + 2));
        // tags: a frame label first, ShowFrame and End last, filling the movie exactly
        int first = -1, previous = -1, last = -1;
        for (p += 4; p < n; ) {
            int header = u16(body, p), length = header & 63;
            p += 2;
            if (length == 63) { length = u16(body, p) | u16(body, p + 2) << 16; p += 4; }
            if (first < 0) first = header >> 6;
            previous = last;
            last = header >> 6;
            p += length;
        }
        assertEquals(n, p);
        assertEquals(43, first);
        assertEquals(1, previous);
        assertEquals(0, last);
    }

    /** Uncompressed (the default, version 5), the length written back into the header is the file's. */
    @Test
    void defaultMovieIsUncompressedVersion5OfItsFileLength(@TempDir File dir) throws Exception {
        byte[] swf = export(new FlashWriter(), new File(dir, "plain.swf"));
        assertEquals("FWS", new String(swf, 0, 3, "US-ASCII"));
        assertEquals(5, swf[3]);
        assertEquals(swf.length, u16(swf, 4) | u16(swf, 6) << 16);
    }
}
