/*
 * Converts a gauge's scope tree to and from bytes: a scope is a map from names to texts, nested
 * scopes or lists of scopes. encode writes MARK and then walks the root recursively through
 * writeScope and writeValue. decode checks MARK and rebuilds the tree through readScope, which
 * mirrors that walk. All helpers are static and share no state. The public constructor passes true
 * as the saving flag; the protected one lets a loading subclass pass false, as BinaryDeserializer
 * does before it calls load.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.DataStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves a gauge in the binary format: a 4-byte mark "GFXB", then the root scope. A scope is its
 * entry count and, per entry, its name and a kind byte followed by the value: 0 text, 1 a nested
 * scope, 2 a list of scopes. Texts are a length and UTF-8 bytes.
 */
public class BinarySerializer extends StreamSerializer
{
    /**
     * decode rejects any stream whose first four bytes differ from these.
     */
    static final byte[] MARK = { 'G', 'F', 'X', 'B' };

    /**
     * Used for saving: passes true as the saving flag.
     */
    public BinarySerializer(DataStream stream)
    {
        super(stream, true);
    }

    /**
     * Lets a subclass choose the flag; BinaryDeserializer passes false.
     */
    protected BinarySerializer(DataStream stream, boolean saving)
    {
        super(stream, saving);
    }

    @Override
    protected byte[] encode(Map<String, Object> root)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The data stream writes into memory, and closing it flushes it before the array is taken.
        try (DataOutputStream out = new DataOutputStream(bytes))
        {
            out.write(MARK);
            writeScope(out, root);
        }
        catch (IOException e)
        {
            // encode declares no checked exception, so the in-memory write error is wrapped.
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    @Override
    protected void decode(byte[] bytes, Map<String, Object> root)
    {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes)))
        {
            byte[] mark = new byte[MARK.length];
            // A stream shorter than four bytes throws EOFException here. That lands in the catch
            // below as "damaged" rather than as "holds no binary gauge".
            in.readFully(mark);
            if (!java.util.Arrays.equals(mark, MARK))
                throw new IllegalArgumentException("The stream holds no binary gauge.");
            // Merges into the caller's root: names read from the stream replace equal names
            // already there, and other entries stay.
            root.putAll(readScope(in));
        }
        catch (IOException e)
        {
            // Any truncation inside a scope, list or text surfaces here as an EOFException.
            throw new IllegalArgumentException("The binary gauge stream is damaged.", e);
        }
    }

    private static void writeScope(DataOutputStream out, Map<String, Object> scope) throws IOException
    {
        // The count comes first so readScope knows how many name and value pairs follow; there is
        // no end marker.
        out.writeInt(scope.size());
        for (Map.Entry<String, Object> entry : scope.entrySet())
        {
            writeText(out, entry.getKey());
            writeValue(out, entry.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private static void writeValue(DataOutputStream out, Object value) throws IOException
    {
        // Map is tested before List. Any other value is cast to String, so a value of another type
        // fails with ClassCastException.
        if (value instanceof Map)
        {
            out.writeByte(1);
            writeScope(out, (Map<String, Object>)value);
        }
        else if (value instanceof List)
        {
            List<Object> items = (List<Object>)value;
            out.writeByte(2);
            out.writeInt(items.size());
            // List items are written as bare scopes with no kind byte each, because kind 2 already
            // tells the reader they are all scopes.
            for (Object item : items)
                writeScope(out, (Map<String, Object>)item);
        }
        else
        {
            out.writeByte(0);
            writeText(out, (String)value);
        }
    }

    private static Map<String, Object> readScope(DataInputStream in) throws IOException
    {
        // LinkedHashMap keeps entries in stream order, so encoding a loaded tree writes its
        // entries in the same order again.
        Map<String, Object> scope = new LinkedHashMap<>();
        // A count of zero or less skips the loop and yields an empty scope.
        int count = in.readInt();
        for (int i = 0; i < count; i++)
        {
            String name = readText(in);
            // Only 1 and 2 are special: any other kind byte, not just 0, is read as text.
            byte kind = in.readByte();
            if (kind == 1)
                scope.put(name, readScope(in));
            else if (kind == 2)
            {
                int size = in.readInt();
                List<Object> items = new ArrayList<>();
                for (int j = 0; j < size; j++)
                    items.add(readScope(in));
                scope.put(name, items);
            }
            else
                scope.put(name, readText(in));
        }
        return scope;
    }

    private static void writeText(DataOutputStream out, String text) throws IOException
    {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The length counts UTF-8 bytes, not characters; "é" is written as length 2 followed by
        // two bytes.
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readText(DataInputStream in) throws IOException
    {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
