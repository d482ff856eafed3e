package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.internal.DataStream;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Serializer bound to a stream: a saving one writes all entries to the stream when it is disposed;
 * a loading one reads the whole stream when it is created. The subclasses give the file format.
 */
public abstract class StreamSerializer extends ObjectSerializer
{
    private final DataStream stream;

    private boolean disposed;

    protected StreamSerializer(DataStream stream, boolean saving)
    {
        super(saving);
        this.stream = stream;
    }

    /** Reads the stream to its end and hands the bytes to decode. */
    protected void load()
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = this.stream.read(buffer, 0, buffer.length)) > 0)
            bytes.write(buffer, 0, count);
        decode(bytes.toByteArray(), getRoot());
    }

    /** Writes the entries (once) when saving. The stream itself stays open: its owner closes it. */
    @Override
    public void dispose()
    {
        if (this.disposed)
            return;
        this.disposed = true;
        if (isSaving())
        {
            byte[] bytes = encode(getRoot());
            this.stream.write(bytes, 0, bytes.length);
            this.stream.flush();
        }
    }

    protected abstract byte[] encode(Map<String, Object> root);

    protected abstract void decode(byte[] bytes, Map<String, Object> root);
}
