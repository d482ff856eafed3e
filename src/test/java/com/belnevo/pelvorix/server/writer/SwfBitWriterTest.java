package com.belnevo.pelvorix.server.writer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.pelvorix.server.internal.BitWriter;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.TextEncoding;
import org.junit.jupiter.api.Test;

/** The SWF bit writer the Flash writer builds its movie with: bit fields, RECT, tag headers, file header. */
class SwfBitWriterTest {

    private static int[] bytes(BitWriter w) {
        short[] s = ((MemoryStream) w.getOutput()).toShortArray();
        int[] b = new int[s.length];
        for (int i = 0; i < s.length; i++) b[i] = s[i];
        return b;
    }

    /** Reads bit fields most significant bit first, as an SWF reader does. */
    private static final class Bits {
        final int[] data; int pos;
        Bits(int[] data, int bytePos) { this.data = data; this.pos = bytePos * 8; }
        long ub(int n) { long v = 0; for (int i = 0; i < n; i++, pos++) v = (v << 1) | ((data[pos >> 3] >> (7 - (pos & 7))) & 1); return v; }
        long sb(int n) { long v = ub(n); return (v & (1L << (n - 1))) != 0 ? v - (1L << n) : v; }
    }

    @Test
    void packsBitFieldsMostSignificantFirstAndPadsOnAlign() {
        BitWriter w = new BitWriter(new TextEncoding());
        w.writeBits(5, 3);          // 101
        w.writeBoolean(true);       // 1
        w.writeBits(-1, 5);         // 11111, crosses into the second byte; high bits of -1 are dropped
        assertEquals(1, w.getLength(), "only whole bytes are counted");
        w.alignToByte();
        w.writeUInt16(0x1234);
        assertArrayEquals(new int[] {0xBF, 0x80, 0x34, 0x12}, bytes(w));
        assertEquals(4, w.getLength());
    }

    @Test
    void writesTheMovieHeaderAsTheFlashWriterDoes() {
        // signature, version, length, frame RECT in twips (15-bit floor), frame rate 8.8, frame count
        BitWriter w = new BitWriter(new TextEncoding());
        w.writeChar('F'); w.writeChar('W'); w.writeChar('S');
        w.writeByte((short) 6);
        w.writeUInt32(1234);
        long width = 400 * 20, height = 300 * 20;
        long nBits = Math.max(Math.max(BitWriter.bitsNeeded(width, 1), BitWriter.bitsNeeded(height, 1)), 15L);
        w.writeBits(nBits, 5);
        w.writeBits(0, nBits); w.writeBits(width, nBits); w.writeBits(0, nBits); w.writeBits(height, nBits);
        w.alignToByte();
        w.writeByte((short) 0); w.writeByte((short) 12);
        w.writeInt16(1);

        int[] b = bytes(w);
        assertEquals("FWS", new String(new char[] {(char) b[0], (char) b[1], (char) b[2]}));
        assertEquals(6, b[3]);
        assertEquals(1234, b[4] | b[5] << 8 | b[6] << 16 | b[7] << 24);
        Bits r = new Bits(b, 8);
        int n = (int) r.ub(5);
        assertEquals(15, n);
        assertEquals(0, r.sb(n)); assertEquals(8000, r.sb(n)); assertEquals(0, r.sb(n)); assertEquals(6000, r.sb(n));
        // 5 + 4 * 15 bits = 65 bits: the RECT takes 9 bytes, then rate and count follow
        assertEquals(8 + 9 + 4, b.length);
        assertEquals(12, b[18]);
        assertEquals(1, b[19] | b[20] << 8);
    }

    @Test
    void signedFieldNeedsTheBitCountWithItsSign() {
        assertEquals(14, BitWriter.bitsNeeded(8000, 1));
        assertEquals(1, BitWriter.bitsNeeded(0, 1));
        BitWriter w = new BitWriter(new TextEncoding());
        long bits = BitWriter.bitsNeeded(10, 1);
        w.writeBits(-10, bits);
        w.writeBits(10, bits);
        w.alignToByte();
        Bits r = new Bits(bytes(w), 0);
        assertEquals(-10, r.sb((int) bits));
        assertEquals(10, r.sb((int) bits));
    }

    @Test
    void tagHeaderUsesShortFormUpTo62BytesAndLongFormOtherwise() {
        TextEncoding enc = new TextEncoding();
        BitWriter movie = new BitWriter(enc);
        BitWriter body = new BitWriter(enc);
        body.writeByte((short) 7); body.writeByte((short) 8); body.writeByte((short) 9);
        assertEquals(2, movie.writeRecordHeader(9, body));       // SetBackgroundColor, 3 bytes
        BitWriter big = new BitWriter(enc);
        for (int i = 0; i < 63; i++) big.writeByte((short) i);
        assertEquals(6, movie.writeRecordHeader(2, big));        // 63 bytes no longer fit the 6-bit length
        assertEquals(6, movie.writeRecordHeader(20, null));      // lossless bitmaps always take the long form
        movie.writeRecordHeader(0, null);                        // End

        int[] b = bytes(movie);
        assertEquals((9 << 6) | 3, b[0] | b[1] << 8);
        assertArrayEquals(new int[] {7, 8, 9}, java.util.Arrays.copyOfRange(b, 2, 5));
        assertEquals((2 << 6) | 63, b[5] | b[6] << 8);
        assertEquals(63, b[7] | b[8] << 8 | b[9] << 16 | b[10] << 24);
        assertEquals(62, b[11 + 62]);
        int p = 11 + 63;
        assertEquals((20 << 6) | 63, b[p] | b[p + 1] << 8);
        assertEquals(0, b[p + 2] | b[p + 3] << 8 | b[p + 4] << 16 | b[p + 5] << 24);
        assertEquals(0, b[p + 6] | b[p + 7] << 8);
        assertEquals(p + 8, b.length);
        assertEquals(b.length, movie.getLength());
    }

    @Test
    void doubleGoesOutHighWordFirstAndStringsArePrefixed() {
        BitWriter w = new BitWriter(new TextEncoding());
        w.writeDouble(1.0);                  // 0x3FF0000000000000
        w.writeString("ab", true);
        assertArrayEquals(new int[] {0, 0, 0xF0, 0x3F, 0, 0, 0, 0, 3, 0, 'a', 'b', 0}, bytes(w));
    }
}
