package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;

/**
 * Reads bytes from a stream.
 */
public class BinaryReader extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private final DataStream stream;

    public BinaryReader(DataStream stream)
    {
        this.stream = stream;
    }

    /** Up to count bytes, fewer when the stream ends first. */
    public Byte[] readBytes(Int32 count)
    {
        byte[] buffer = new byte[count.mValue];
        int read = 0;
        while (read < buffer.length)
        {
            int n = stream.read(buffer, read, buffer.length - read);
            if (n <= 0)
            {
                break;
            }
            read += n;
        }
        Byte[] bytes = new Byte[read];
        for (int i = 0; i < read; i++)
        {
            bytes[i] = new Byte((short) (buffer[i] & 0xFF));
        }
        return bytes;
    }

    public void close()
    {
        stream.close();
    }
}
