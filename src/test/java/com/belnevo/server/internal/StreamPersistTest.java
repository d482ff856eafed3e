/*
 * Tests the stream writer and reader pair. An int, a string and a boolean are written, then read
 * back in the same order from the rewound stream into property holders. Reading past the end of
 * the written data throws FileFormatException.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.sfxnet.internal.FileFormatException;
import com.belnevo.sfxnet.internal.MemoryStream;
import org.junit.jupiter.api.Test;

/** The annotation copy/paste stream: what StreamPersistWriter writes, StreamPersistReader reads back in order. */
class StreamPersistTest {

    @Test
    void readsBackWhatWasWritten() {
        MemoryStream stream = new MemoryStream();
        StreamPersistWriter writer = new StreamPersistWriter(stream);
        writer.writeInt("Count", 7);
        writer.writeString("Text", "Note");
        writer.writeBoolean("Visible", true);

        // Rewinds so the reader starts at the first value. The reads below follow the order of the
        // writes.
        stream.setPosition(0);
        StreamPersistReader reader = new StreamPersistReader(stream);
        // Each holder carries a property name and a default. A successful read fills value and
        // returns true.
        IPersistReader.IntProperty count = new IPersistReader.IntProperty("Count", 0);
        IPersistReader.StringProperty text = new IPersistReader.StringProperty("Text", null);
        IPersistReader.BooleanProperty visible = new IPersistReader.BooleanProperty("Visible", false);
        assertTrue(reader.readInt(count));
        assertTrue(reader.readString(text));
        assertTrue(reader.readBoolean(visible));
        assertEquals(7, count.value);
        assertEquals("Note", text.value);
        assertTrue(visible.value);
    }

    @Test
    void dataThatEndsEarlyIsRefused() {
        MemoryStream stream = new MemoryStream();
        new StreamPersistWriter(stream).writeBoolean("Visible", true);

        // Only one boolean was written, so after it is read the stream is at its end.
        stream.setPosition(0);
        StreamPersistReader reader = new StreamPersistReader(stream);
        reader.readBoolean(new IPersistReader.BooleanProperty("Visible", false));
        // An int read with no data left must throw, not return false.
        assertThrows(FileFormatException.class, () -> reader.readInt(new IPersistReader.IntProperty("Count", 0)));
    }
}
