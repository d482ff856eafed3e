/*
 * Exercises runtime types that other parts reach under shared names. These are a BinaryWriter and
 * BinaryReader pair over one MemoryBuffer, the byte layout of a written decimal, seeking from the
 * end, and Hashtable removal and enumeration. It also covers index checks on a wrapped array,
 * in-place TextBuffer edits, seeded randomness and hashing, and the shared supertypes of enums and
 * collections. Each test builds its own buffer or object.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.String;

import org.junit.jupiter.api.Test;

/** The shared runtime names the desktop, gauge and server parts use under their own names. */
class SharedRuntimeNamesTest
{
    @Test
    void binaryWriterWritesWhatBinaryReaderReads()
    {
        MemoryBuffer buffer = new MemoryBuffer();
        BinaryWriter writer = new BinaryWriter(buffer);
        // 200 characters of two UTF-8 bytes each: the length prefix needs two 7-bit groups.
        java.lang.String longText = "é".repeat(200);
        writer.writeInt32(new Int32(-7));
        writer.writeString(new String(longText));
        writer.writeInt64(new Int64(1L << 40));
        writer.writeDouble(new com.belnevo.sfxnet.System.Double(2.5));

        // The writes left the position after the double; the reader needs it back at 0 and reads
        // the values in the order they were written.
        buffer.setPosition(0);
        BinaryReader reader = new BinaryReader(buffer);
        assertEquals(-7, reader.readInt32().mValue);
        assertEquals(longText, reader.readString().mValue);
        // 1L << 40 is 1099511627776, beyond 32 bits, so a value cut to four bytes would not come
        // back equal.
        assertEquals(1L << 40, reader.readInt64().mValue);
        assertEquals(2.5, reader.readDouble().mValue);
    }

    @Test
    void decimalIsWrittenAsMagnitudeThenScaleAndSign()
    {
        MemoryBuffer buffer = new MemoryBuffer();
        // -1.25 is held as magnitude 125 with scale 2 and a negative sign.
        new BinaryWriter(buffer).writeDecimal(new com.belnevo.sfxnet.System.Decimal(new java.math.BigDecimal("-1.25")));
        Byte[] bytes = buffer.toArray();
        assertEquals(16, bytes.length);
        // Byte 0 is the low byte of the magnitude, 125; byte 14 holds the scale and byte 15 the
        // sign bit 0x80, and the bytes between are not checked.
        assertEquals(125, bytes[0].mValue);
        assertEquals(2, bytes[14].mValue);
        assertEquals(0x80, bytes[15].mValue);
    }

    @Test
    void seekOriginCountsFromTheEnd()
    {
        MemoryBuffer buffer = new MemoryBuffer(Byte.fromByteArray(new byte[] { 1, 2, 3, 4 }), new com.belnevo.sfxnet.System.Boolean(false));
        // Offset -1 from the end of four bytes is position 3, the last byte, whose value is 4.
        Int64 position = buffer.seek(new Int64(-1), SeekOrigin.End.mUnderlyingValue.copy());
        assertEquals(3, position.mValue);
        assertEquals(4, new BinaryReader(buffer).readByte().mValue);
    }

    @Test
    void hashtableEntriesAreHashEntriesAndRemoveDropsTheKey()
    {
        Hashtable table = new Hashtable();
        table.add(new String("a"), new Int32(1));
        table.add(new String("b"), new Int32(2));
        // With "a" removed only "b" is left, so the first moveNext must land on it.
        table.remove(new String("a"));

        Enumerator e = table.getEnumerator();
        assertTrue(e.moveNext().mValue);
        HashEntry entry = ((HashEntry) e.getCurrent()).copy();
        assertEquals("b", ((String) entry.getKey()).mValue);
        assertEquals(2, ((Int32) entry.getValue()).mValue);
        assertEquals(1, table.getCount().mValue);
    }

    @Test
    void itemListReachesItemsByEnumerationAndRefusesAnIndexPastTheEnd()
    {
        ItemList list = Array.wrap(new String[] { new String("x"), new String("y") });
        assertEquals("y", ((String) list.getItem(new Int32(1))).mValue);
        // Index 2 is one past the last of two items and throws Java's IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> list.getItem(new Int32(2)));
    }

    @Test
    void textBufferEditsInPlace()
    {
        TextBuffer text = new TextBuffer();
        text.appendRepeated(new Char('\t'), new Int32(2));
        text.append("<a>");
        // After the tabs and "<a>" the text is "\t\t<a>"; index 4 is the '>', so '/' goes before
        // it, and the first tab is then replaced by a space, giving six characters.
        text.insert(new Int32(4), new Char('/'));
        text.setCharAt(new Int32(0), new Char(' '));
        assertEquals(" \t<a/>", text.toString());
        assertEquals(6, text.length().mValue);
    }

    @Test
    void seededRandomRepeatsAndShaHashDigests()
    {
        // Two generators with the same seed must give the same first value.
        assertEquals(new RandomGenerator(new Int32(5)).nextDouble().mValue, new RandomGenerator(new Int32(5)).nextDouble().mValue);

        Byte[] digest = new ShaHash().computeHash(Byte.fromByteArray("abc".getBytes(java.nio.charset.StandardCharsets.US_ASCII)));
        StringBuilder hex = new StringBuilder();
        for (Byte b : digest)
        {
            hex.append(java.lang.String.format("%02x", b.mValue));
        }
        // 40 hex digits, so the digest is 20 bytes long.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hex.toString());
    }

    @Test
    void enumValuesAndCollectionsAreSeenUnderTheSharedNames()
    {
        // An enum's underlying value is an EnumValue, and the System collections are seen as
        // ObjectCollection and CollectionBase.
        assertInstanceOf(EnumValue.class, SeekOrigin.Begin.mUnderlyingValue);
        assertInstanceOf(ObjectCollection.class, new com.belnevo.sfxnet.System.Collections.ArrayList());
        assertInstanceOf(CollectionBase.class, new com.belnevo.sfxnet.System.Collections.CollectionBase());
    }
}
