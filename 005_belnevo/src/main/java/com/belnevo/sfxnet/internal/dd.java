package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * .NET's StreamReader under the name the maps use: reads UTF-8 text from an nx (Stream) or from
 * the file at a path; a(buffer, index, count) reads up to count characters and gives how many
 * were read, 0 at the end. The rest is TextReader's.
 */
public class dd extends TextReader
{
    public dd(Stream stream)
    {
        super(new InputStreamReader(stream.asInputStream(), StandardCharsets.UTF_8));
    }

    public dd(String path)
    {
        super(open(path.mValue));
    }

    private static InputStreamReader open(java.lang.String path)
    {
        try
        {
            return new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8);
        }
        catch (java.io.FileNotFoundException e)
        {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    public Int32 a(Char[] buffer, Int32 index, Int32 count)
    {
        try
        {
            char[] chars = new char[count.mValue];
            int n = reader().read(chars, 0, count.mValue);
            if (n < 0)
            {
                return new Int32(0);
            }
            for (int i = 0; i < n; i++)
            {
                buffer[index.mValue + i] = new Char(chars[i]);
            }
            return new Int32(n);
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }
}
