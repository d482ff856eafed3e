/*
 * Writes characters and a Decimal with BinaryWriter into one MemoryStream, then reads them back in
 * the same order with BinaryReader over a copy of its bytes. The test passes only while writer and
 * reader agree on both encodings.
 */
package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.MemoryStream;
import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

/**
 * The chart reader reads back the type header characters and decimal values in the form the
 * binary chart writer writes them.
 */
class BinaryChartRoundTripTest
{
    @Test
    void charsAndDecimalsReadBackAsWritten()
    {
        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream);
        // Mixes an ASCII letter with two non-ASCII characters; the count of 3 passed to readChars
        // below is the number of characters written, whatever bytes each one takes.
        writer.writeChars(new Char[] { new Char('C'), new Char('é'), new Char('€') });
        // The unscaled value exceeds the range of a long, and the three decimal places give a
        // scale of 3. Both the wide unscaled value and the scale must survive the round trip.
        writer.writeDecimal(new Decimal(new BigDecimal("-12345678901234567890.125")));

        BinaryReader reader = new BinaryReader(new MemoryStream(stream.toArray()));
        Char[] chars = reader.readChars(new com.belnevo.sfxnet.System.Int32(3));
        assertEquals("Cé€", "" + chars[0].mValue + chars[1].mValue + chars[2].mValue);
        // BigDecimal.equals also compares scale, so the value must come back with scale 3; the
        // same number with a trailing zero would fail.
        assertEquals(new BigDecimal("-12345678901234567890.125"), reader.readDecimal().mValue);
    }
}
