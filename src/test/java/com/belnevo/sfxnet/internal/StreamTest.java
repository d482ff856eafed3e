/*
 * Checks MemoryStream growth, seeking, reading and its fixed-size mode, and the StreamAdapter
 * wrappers around Java output and input streams. It also covers TextEncoding UTF-8 and Base64
 * conversion, and StreamWriter and WriterAdapter text output.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Bytes and text through the runtime's streams and their adapters to Java's. */
class StreamTest
{
    /**
     * 0x7F is the largest positive Java byte, while 0x80 and 0xFF are negative as bytes, so these
     * values show whether reads come back unsigned.
     */
    private static final byte[] BYTES = { 0, 1, (byte) 0x7F, (byte) 0x80, (byte) 0xFF };

    @Test
    void memoryStreamGrowsSeeksAndReadsBack()
    {
        MemoryStream stream = new MemoryStream();
        // 100 writes of 5 bytes give 500 from an empty stream, so it must grow.
        for (int i = 0; i < 100; i++)
        {
            stream.write(BYTES, 0, BYTES.length);
        }
        assertEquals(500, stream.getLength());
        // 500 - 497 = 3, the fourth byte of a block, which is 0x80.
        assertEquals(3, stream.seek(-497, DataStream.SEEK_END));
        // 0x80 comes back as 128, not -128.
        assertEquals(0x80, stream.readByte());

        stream.setPosition(0);
        byte[] back = new byte[5];
        assertEquals(5, stream.read(back, 0, 5));
        assertArrayEquals(BYTES, back);
        assertEquals(0xFF, stream.toArray()[499].mValue);
        stream.setPosition(500);
        // At the end readByte gives -1; because bytes come back as 0 to 255, this cannot be
        // mistaken for 0xFF.
        assertEquals(-1, stream.readByte());

        MemoryStream fixed = new MemoryStream(new byte[2], false);
        // This stream was built with the flag false over a two-byte array, and a write on it
        // throws.
        assertThrows(NotSupportedException.class, () -> fixed.write(BYTES, 0, 1));
    }

    @Test
    void adaptersRoundTripBytes() throws Exception
    {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        DataStream out = StreamAdapter.fromOutputStream(sink);
        out.write(BYTES, 0, BYTES.length);
        out.flush();
        assertArrayEquals(BYTES, sink.toByteArray());
        // A stream made from an output stream refuses to read.
        assertThrows(NotSupportedException.class, () -> out.read(new byte[1], 0, 1));

        DataStream in = StreamAdapter.fromInputStream(new ByteArrayInputStream(sink.toByteArray()));
        assertArrayEquals(BYTES, DataStream.readAll(in));

        MemoryStream memory = new MemoryStream(BYTES);
        assertArrayEquals(BYTES, memory.asInputStream().readAllBytes());
    }

    @Test
    void encodingRoundTripsTextAndBase64()
    {
        TextEncoding utf8 = TextEncoding.utf8();
        short[] bytes = utf8.getBytes("Größe");
        // One byte each for G, r and e, and two each for ö and ß, give 7.
        assertEquals(7, bytes.length);
        // Bytes are kept in shorts as 0 to 255; index 2 is the first byte of ö.
        assertEquals(0xC3, bytes[2]);
        assertEquals("Größe", utf8.getString(bytes));

        // Offset 2 and count 4 take the bytes of ö and ß; four bytes give six Base64 characters
        // plus two '=' pads.
        java.lang.String base64 = TextEncoding.encode(bytes, 2, 4);
        assertEquals("w7bDnw==", base64);
        assertArrayEquals(new short[] { 0xC3, 0xB6, 0xC3, 0x9F }, TextEncoding.decode(base64));
        // '!' and the space are outside the Base64 alphabet.
        assertThrows(FormatException.class, () -> TextEncoding.decode("not base64!"));
    }

    @Test
    void writersRoundTripText()
    {
        MemoryStream memory = new MemoryStream();
        StreamWriter writer = new StreamWriter(memory);
        writer.write("Größe");
        writer.writeChar('!');
        writer.flush();
        // Only the first getLength bytes are decoded, leaving out any unused room in the buffer.
        assertEquals("Größe!", new java.lang.String(memory.getBuffer(), 0, (int) memory.getLength(), StandardCharsets.UTF_8));

        StringWriter text = new StringWriter();
        TextWriter adapter = WriterAdapter.fromWriter(text);
        adapter.writeFormattedLine("{0} of {1}", new com.belnevo.sfxnet.System.String("1"), new com.belnevo.sfxnet.System.String("2"));
        adapter.flush();
        assertEquals("1 of 2" + System.lineSeparator(), text.toString());
        // StringWriter does not override equals, so this holds only when the very writer that was
        // wrapped comes back.
        assertEquals(text, WriterAdapter.toWriter(adapter));
    }
}
