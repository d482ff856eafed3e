/*
 * Checks that the PNG filter drops the gAMA and cHRM chunks ahead of the image data. `chunk`
 * builds a chunk with a length field, a type and zeroed data and CRC. `concat` joins the pieces
 * into one PNG. What the filter passes to its sink must equal the same file without those two
 * chunks, byte for byte.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.belnevo.sfxnet.internal.MemoryStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/** The PNG writer's filter that drops the gamma and chromaticity chunks met before the image data. */
class PngHeaderFilterTest
{
    private static byte[] chunk(String type, int dataLength)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The length is big-endian with only its lowest byte set, so lengths up to 255 are encoded
        // correctly.
        out.write(0); out.write(0); out.write(0); out.write(dataLength);
        out.writeBytes(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        // The filter accepts these zeroed CRCs, as the expected output shows.
        out.writeBytes(new byte[dataLength + 4]); // data and CRC
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts)
            out.writeBytes(part);
        return out.toByteArray();
    }

    @Test
    void dropsGammaAndChromaticityBeforeTheImageData()
    {
        // The eight-byte PNG file signature.
        byte[] signature = { (byte)0x89, 'P', 'N', 'G', 13, 10, 26, 10 };
        byte[] ihdr = chunk("IHDR", 13), idat = chunk("IDAT", 5), iend = chunk("IEND", 0);
        // The gamma chunk has 4 data bytes and the chromaticity chunk 32, as PNG defines them, and
        // both come before IDAT.
        byte[] png = concat(signature, ihdr, chunk("gAMA", 4), chunk("cHRM", 32), idat, iend);

        MemoryStream sink = new MemoryStream();
        PngHeaderFilter filter = new PngHeaderFilter(sink);
        // The whole file goes through a single write call.
        filter.write(png, 0, png.length);

        // Both sides are compared as short arrays produced by `MemoryStream`.
        short[] expected = new MemoryStream(concat(signature, ihdr, idat, iend)).toShortArray();
        assertArrayEquals(expected, sink.toShortArray());
    }
}
