/*
 * Checks the short runtime names. Text written with a StreamWriter into a MemoryStreamAdapter is
 * read back one character at a time, and further tests cover edits on a dx buffer, Convert parsing
 * and rounding, catching a thrown ArgumentException, and the path helpers.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;

import org.junit.jupiter.api.Test;

/** The runtime's short names as the parts call them: streams, readers and writers, text building, conversions. */
class ShortNamesTest
{
    @Test
    void textWrittenToAMemoryStreamIsReadBackAfterSeekingToTheStart()
    {
        MemoryStreamAdapter stream = new MemoryStreamAdapter();
        StreamWriter writer = new StreamWriter(stream);
        writer.write(new String("<svg>\u00e9"));
        // Offset 0 and count 2 write only "</"; the 'x' is left out.
        writer.write(new Char[] { new Char('<'), new Char('/'), new Char('x') }, new Int32(0), new Int32(2));
        writer.flush();
        // Nine bytes: five for "<svg>", two for é and two for "</", so é is written as two bytes.
        assertEquals(9, stream.getStreamLength().mValue);

        // The writes left the position at the end, so the reader has to start from 0.
        stream.seekStream(new Int64(0L), SeekOrigin.Begin.mUnderlyingValue.copy());
        StreamReader reader = new StreamReader(stream);
        Char[] one = Char.G(new Int32(1));
        StringBuilder text = new StringBuilder();
        // A read that returns anything but 1 ends the loop, which happens once the nine bytes are
        // used up.
        while (reader.read(one, new Int32(0), new Int32(1)).mValue == 1)
        {
            text.append(one[0].mValue);
        }
        // The two bytes of é come back as a single char.
        assertEquals("<svg>\u00e9</", text.toString());
    }

    @Test
    void aBufferedStartTagBecomesAnEmptyElement()
    {
        dx buffer = new dx(new Int32(16));
        buffer.a(new Char('\t'), new Int32(2));
        buffer.G(new String("<A>\r\n"));
        buffer.b(new Int32(buffer.o().mValue - 3), new Char('/'));
        assertEquals("\t\t<A/>\r\n", buffer.toNetText().mValue);

        buffer.a(new Int32(0), new Char(' '));
        buffer.ae(new Int32(3));
        assertEquals(" \t<", buffer.toNetText().mValue);
    }

    @Test
    void numbersAreConvertedWithHalvesToEven()
    {
        CultureInfo invariant = CultureInfo.getDefault();
        assertEquals(12.5, Convert.toDouble(new String("12.5"), invariant).mValue);
        // 12.5 goes down to 12 and 13.5 up to 14: halves go to the even neighbour rather than
        // always up.
        assertEquals(12, Convert.toInt32(new Double(12.5), invariant).mValue);
        assertEquals(14, Convert.toInt32(new Double(13.5), invariant).mValue);
        // 3e9 is above the Int32 maximum of 2147483647, so the conversion throws instead of
        // wrapping around.
        assertThrows(OverflowException.class, () -> Convert.toInt32(new Double(3e9), invariant));
        assertEquals(0.12, ap.a(new Double(0.125), new Int32(2)).mValue);
    }

    @Test
    void aCatchOfTheExceptionRootTakesTheRuntimesExceptions()
    {
        boolean caught = false;
        try
        {
            throw new ArgumentException(new String("Invalid Command X"));
        }
        catch (co e)
        {
            caught = e instanceof ArgumentException;
        }
        assertTrue(caught);
    }

    @Test
    void pathsAreJoinedUnlessTheSecondIsRooted()
    {
        java.lang.String joined = hj.G(new String("maps"), new String("world.svg")).mValue;
        assertEquals("maps" + java.io.File.separator + "world.svg", joined);
        assertEquals("/data/world.svg", hj.G(new String("maps"), new String("/data/world.svg")).mValue);
        assertFalse(hj.ay(new String("world.svg")).mValue);
        assertEquals("world", ad.q(new String("maps/world.svg")).mValue);
        assertEquals(".svg", ad.o(new String("maps/world.svg")).mValue);
    }
}
