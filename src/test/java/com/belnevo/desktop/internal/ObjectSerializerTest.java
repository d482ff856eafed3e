/*
 * Checks the gauges' property serializer through a part whose one persistProperties method serves
 * both directions: each property is handed to the serializer and the value it gives back is
 * assigned to the field, so saving writes the field and loading overwrites it. A part is written
 * to a memory stream, the stream rewound and a fresh part read back, through both the binary and
 * the XML formats.
 */
package com.belnevo.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.gauge.desktop.internal.BinaryDeserializer;
import com.belnevo.pelvorix.gauge.desktop.internal.BinarySerializer;
import com.belnevo.pelvorix.gauge.desktop.internal.XmlDeserializer;
import com.belnevo.pelvorix.gauge.desktop.internal.XmlSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.XmlParseException;
import org.junit.jupiter.api.Test;

/** The gauges' property serializer: one pass saves or loads, through the binary and the XML files. */
class ObjectSerializerTest
{
    /** A part that hands its properties over the way the gauge elements do. */
    static class Part
    {
        Single size = new Single(0.5F);
        String text = new String("");
        ObjFlags.Underlying mode = new ObjFlags.Underlying(ObjFlags.Underlying.None);
        Part child;

        protected void persistProperties(Boolean saving, ObjectSerializer serializer)
        {
            // The wrapper carries the name, the current value and the default 0.5; after the call
            // singleValue holds the value to keep, the one read from the stream when loading.
            ObjectSerializer.SingleProperty sizeProperty = new ObjectSerializer.SingleProperty(new String("Size"), size, new Single(0.5F));
            serializer.serializeSingle(sizeProperty);
            size = sizeProperty.singleValue;
            ObjectSerializer.StringEntry textEntry = new ObjectSerializer.StringEntry(new String("Text"), text);
            serializer.serializeEntry(textEntry);
            text = textEntry.value;
            mode = (ObjFlags.Underlying)serializer.serializeValue(new String("Mode"), mode, new ObjFlags.Underlying(ObjFlags.Underlying.None));
            // The nested part has a null default and no object flags; loading into a part whose
            // child is null is expected to create the Part.
            child = (Part)serializer.serializeObject(new String("Child"), child, null, ObjFlags.None.mUnderlyingValue);
        }
    }

    private static Part sample()
    {
        Part part = new Part();
        // The child's size stays at its default 0.5, which assertSameAsSample checks after
        // loading.
        part.size = new Single(2.25F);
        part.text = new String("Speed");
        part.mode = new ObjFlags.Underlying(ObjFlags.Underlying.Reuse);
        part.child = new Part();
        part.child.text = new String("inner");
        return part;
    }

    private static void assertSameAsSample(Part loaded)
    {
        assertEquals(2.25F, loaded.size.mValue);
        assertEquals("Speed", loaded.text.mValue);
        assertEquals(ObjFlags.Underlying.Reuse, loaded.mode.mValue);
        assertEquals("inner", loaded.child.text.mValue);
        assertEquals(0.5F, loaded.child.size.mValue);
    }

    @Test
    void binaryFileGivesBackEveryPropertyAndCreatesTheNestedPart()
    {
        MemoryStream stream = new MemoryStream();
        BinarySerializer writer = new BinarySerializer(stream);
        sample().persistProperties(new Boolean(true), writer);
        writer.dispose();

        // Rewinding to 0 lets the reader start at the first byte written.
        stream.setPosition(0);
        Part loaded = new Part();
        // Preset to 9 so the assertion shows size is overwritten by the loaded 2.25 and not left
        // as it was.
        loaded.size = new Single(9F);
        BinaryDeserializer reader = new BinaryDeserializer(stream);
        loaded.persistProperties(new Boolean(false), reader);
        assertSameAsSample(loaded);
    }

    @Test
    void xmlFileGivesBackEveryProperty()
    {
        MemoryStream stream = new MemoryStream();
        XmlSerializer writer = new XmlSerializer(stream, null);
        Part saved = sample();
        saved.persistProperties(new Boolean(true), writer);
        writer.dispose();

        stream.setPosition(0);
        Part loaded = new Part();
        loaded.persistProperties(new Boolean(false), new XmlDeserializer(stream, null, null));
        assertSameAsSample(loaded);
        // The loaded child is a new Part, not the instance that was saved.
        assertNotSame(saved.child, loaded.child);
    }

    /** A property left at its default is not written; on loading a missing one gets its default. */
    @Test
    void missingEntryGivesTheDefault()
    {
        MemoryStream stream = new MemoryStream();
        BinarySerializer writer = new BinarySerializer(stream);
        new Part().persistProperties(new Boolean(true), writer);
        writer.dispose();

        stream.setPosition(0);
        // Loading into the sample part, whose size is 2.25 and mode Reuse, shows that missing
        // entries reset fields to their defaults rather than keeping the earlier values.
        Part loaded = sample();
        loaded.persistProperties(new Boolean(false), new BinaryDeserializer(stream));
        assertEquals(0.5F, loaded.size.mValue);
        assertEquals(ObjFlags.Underlying.None, loaded.mode.mValue);
    }

    @Test
    void streamsOfAnotherKindAreRefused()
    {
        byte[] text = "<Gauge/>".getBytes();
        // Both readers check the stream when constructed: the binary reader refuses XML text, and
        // the XML reader refuses bytes that are not XML.
        assertThrows(IllegalArgumentException.class, () -> new BinaryDeserializer(new MemoryStream(text)));
        assertThrows(XmlParseException.class, () -> new XmlDeserializer(new MemoryStream(new byte[] { 'G', 'F', 'X', 'B' }), null, null));
    }
}
