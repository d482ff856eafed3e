package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Base of the program's string and image tables: a resource bundle of key/value rows, so that a
 * table named Name_de is found for German and falls back to Name for keys it lacks. A table gives
 * its rows by overriding getContents, or loadContents, which is then called once; a table may
 * hand a row's value out through getContent (or getResourceValue), e.g. as a copy.
 */
public abstract class ResourceBundleBase extends ResourceBundle
{
    private Object[][] loaded;
    private Map<String, Integer> rows;

    protected synchronized Object[][] getContents()
    {
        if (loaded == null)
        {
            loaded = loadContents(getClass().getClassLoader());
        }
        return loaded;
    }

    /**
     * Builds the rows; none unless a subclass builds them.
     */
    protected Object[][] loadContents(ClassLoader classLoader)
    {
        return new Object[0][];
    }

    /**
     * The value of row index as it is handed out.
     */
    protected Object getContent(int index)
    {
        return getResourceValue(index);
    }

    protected Object getResourceValue(int index)
    {
        return getContents()[index][1];
    }

    private synchronized Map<String, Integer> rows()
    {
        if (rows == null)
        {
            Map<String, Integer> map = new LinkedHashMap<String, Integer>();
            Object[][] contents = getContents();
            for (int i = 0; contents != null && i < contents.length; i++)
            {
                map.put((String) contents[i][0], i);
            }
            rows = map;
        }
        return rows;
    }

    @Override
    protected Object handleGetObject(String key)
    {
        Integer index = rows().get(key);
        return index == null ? null : getContent(index);
    }

    @Override
    public Enumeration<String> getKeys()
    {
        java.util.Set<String> keys = new java.util.LinkedHashSet<String>(rows().keySet());
        if (parent != null)
        {
            keys.addAll(Collections.list(parent.getKeys()));
        }
        return Collections.enumeration(keys);
    }

    /**
     * The bytes of a classpath resource, as an Array of Byte; null when there is no such resource.
     */
    public static Array readResource(ClassLoader loader, String path)
    {
        InputStream in = loader.getResourceAsStream(path);
        if (in == null)
        {
            return null;
        }
        try
        {
            byte[] bytes = in.readAllBytes();
            Byte[] result = new Byte[bytes.length];
            for (int i = 0; i < bytes.length; i++)
            {
                result[i] = new Byte((short) (bytes[i] & 0xFF));
            }
            return new Array(result);
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
        finally
        {
            try
            {
                in.close();
            }
            catch (IOException e)
            {
                // nothing more to read
            }
        }
    }

    /**
     * The image at the URL; null when there is no URL.
     */
    public static Bitmap readBitmap(URL url)
    {
        return url == null ? null : ImageLoader.loadImage(url);
    }

    /** readBitmap under the name the 008 adornment tables call it by. */
    protected static Bitmap loadBitmap(URL url) { return readBitmap(url); }

    /**
     * The bytes of a classpath resource as a Java array; null when there is no such resource.
     */
    protected static byte[] loadBytes(ClassLoader loader, String path)
    {
        InputStream in = loader.getResourceAsStream(path);
        if (in == null)
        {
            return null;
        }
        try (InputStream stream = in)
        {
            return stream.readAllBytes();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }
}
