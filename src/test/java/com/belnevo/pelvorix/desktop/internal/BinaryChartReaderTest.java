/*
 * Builds a byte image by hand in the layout the reader expects, then reads it back field by field
 * with BinaryReader over a MemoryStream. The fields must be read in the order they were written,
 * because nothing in the bytes marks where one field ends. The second test shows that a read past
 * the end throws IOExceptionWrapper.
 */
package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.IOExceptionWrapper;
import com.belnevo.sfxnet.internal.MemoryStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * The fields of a binary chart file, which the chart serializer reads back as .NET's BinaryWriter
 * wrote them: little-endian numbers and length-prefixed UTF-8 strings.
 */
class BinaryChartReaderTest
{
    @Test
    void readsFieldsInTheByteOrderAndStringPrefixOfBinaryWriter()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 15 bytes hold an Int32, an Int16, a Boolean byte and a Double. Little-endian order puts
        // 0x12345678 into the buffer as 78 56 34 12.
        ByteBuffer numbers = ByteBuffer.allocate(4 + 2 + 1 + 8).order(ByteOrder.LITTLE_ENDIAN);
        numbers.putInt(0x12345678).putShort((short) -2).put((byte) 1).putDouble(-1.5);
        out.writeBytes(numbers.array());
        // 200 bytes need a two-group length prefix: 200 = 0x48 | (1 << 7), written 0xC8 0x01.
        String text = "é".repeat(100);
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        out.write(0xC8);
        out.write(0x01);
        out.writeBytes(utf8);

        BinaryReader reader = new BinaryReader(new MemoryStream(out.toByteArray()));
        assertEquals(0x12345678, reader.readInt32().mValue);
        assertEquals(-2, reader.readInt16().mValue);
        assertTrue(reader.readBoolean().mValue);
        assertEquals(-1.5, reader.readDouble().mValue);
        // The prefix counts bytes, not characters: the 200 bytes decode to the 100-character
        // string.
        assertEquals(text, reader.readString().mValue);
    }

    @Test
    void aFieldCutShortByTheEndOfTheFileFails()
    {
        // Only two of the four bytes an Int32 needs are present.
        BinaryReader reader = new BinaryReader(new MemoryStream(new byte[] { 1, 2 }));
        assertThrows(IOExceptionWrapper.class, reader::readInt32);
    }
}
