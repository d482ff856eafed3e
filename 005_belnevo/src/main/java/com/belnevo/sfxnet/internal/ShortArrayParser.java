package com.belnevo.sfxnet.internal;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads a file the server wrote its serialized chart data to back into the runtime's byte form:
 * one short (0 to 255) per byte of the file. A file that can't be read throws IOExceptionWrapper.
 */
public final class ShortArrayParser
{
    private ShortArrayParser()
    {
    }

    public static short[] parse(java.lang.String path)
    {
        byte[] bytes;
        try
        {
            bytes = Files.readAllBytes(Paths.get(path));
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
        short[] values = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            values[i] = (short) (bytes[i] & 0xFF);
        }
        return values;
    }
}
