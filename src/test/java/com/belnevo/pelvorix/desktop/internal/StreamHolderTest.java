/*
 * Checks that StreamHolder hands back the very stream it holds, rewound to position 0, so a read
 * starts from the first byte.
 */
package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belnevo.sfxnet.internal.MemoryStream;
import org.junit.jupiter.api.Test;

/**
 * A held stream is handed out rewound, so each reader starts at the beginning.
 */
class StreamHolderTest
{
    @Test
    void getStreamRewindsTheSharedStream()
    {
        MemoryStream stream = new MemoryStream(new byte[] { 1, 2, 3 });
        // Starting at 2 makes the rewind visible.
        stream.setPosition(2);
        StreamHolder holder = new StreamHolder(stream);

        assertSame(stream, holder.getStream());
        // The shared stream itself was rewound, so the next read below gets byte 1.
        assertEquals(0, stream.getPosition());
        byte[] first = new byte[1];
        stream.read(first, 0, 1);
        assertEquals(1, first[0]);
    }
}
