package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The resources of one culture, with those of its parent cultures behind them: a key missing for
 * German is looked up in the neutral table. A missing key gives null.
 */
public class ResourceSet extends com.belnevo.sfxnet.System.Object implements ResourceSource
{
    private final ResourceBundle bundle;

    public ResourceSet(ResourceBundle bundle)
    {
        this.bundle = bundle;
    }

    /** The resources of a file of key=value lines (.NET reads a .resources file here). */
    public ResourceSet(java.lang.String fileName)
    {
        this(readFile(fileName));
    }

    private static ResourceBundle readFile(java.lang.String fileName)
    {
        try (java.io.InputStream in = new java.io.FileInputStream(fileName))
        {
            return new java.util.PropertyResourceBundle(in);
        }
        catch (java.io.FileNotFoundException e)
        {
            throw new FileNotFoundException(e.getMessage());
        }
        catch (java.io.IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    public java.lang.Object getObject(String name)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        try
        {
            // An image comes out as a new object each time, as .NET reads it anew from the resources: a caller may dispose what it gets.
            java.lang.Object value = bundle.getObject(name.mValue);
            return value instanceof com.belnevo.sfxnet.System.Drawing.Image ? ((com.belnevo.sfxnet.System.Drawing.Image) value).clone() : value;
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }

    /**
     * The text of the key; a value that is no text throws InvalidOperationException.
     */
    public String getString(String name)
    {
        java.lang.Object value = getObject(name);
        if (value == null || value instanceof String)
        {
            return (String) value;
        }
        if (value instanceof java.lang.String)
        {
            return new String((java.lang.String) value);
        }
        throw new InvalidOperationException("Resource " + name.mValue + " is not a string.");
    }

    public com.belnevo.sfxnet.System.Object getObject(String name, Boolean ignoreCase) { return lookup(name.mValue, ignoreCase.mValue); }

    /**
     * .NET GetObject(name, ignoreCase) as the 008 chart core asks for it: the resource as a runtime
     * object (text as a runtime string, an array wrapped), or null when the key is missing. With
     * ignoreCase a key that differs only in case is found too.
     */
    public com.belnevo.sfxnet.System.Object lookup(java.lang.String name, boolean ignoreCase)
    {
        java.lang.Object value = getObject(new String(name));
        if (value == null && ignoreCase)
        {
            for (java.lang.String key : java.util.Collections.list(bundle.getKeys()))
            {
                if (key.equalsIgnoreCase(name))
                {
                    value = bundle.getObject(key);
                    break;
                }
            }
        }
        if (value == null || value instanceof com.belnevo.sfxnet.System.Object)
        {
            return (com.belnevo.sfxnet.System.Object) value;
        }
        if (value instanceof java.lang.String)
        {
            return new String((java.lang.String) value);
        }
        if (value.getClass().isArray())
        {
            return com.belnevo.sfxnet.System.Array.wrap(value);
        }
        throw new InvalidOperationException("Resource " + name + " is not a runtime value.");
    }

    /** The same lookup with plain Java text, as the 008 chart core asks for it. */
    public java.lang.String getString(java.lang.String name) { String s = getString(new String(name)); return s == null ? null : s.mValue; }

    /**
     * Nothing to release: the tables stay loaded for the next lookup.
     */
    public void close()
    {
    }

    public void dispose() { close(); }

    public static Boolean equal(ResourceSet a, ResourceSet b)
    {
        return new Boolean(a == b);
    }

    public static Boolean opEquality(ResourceSet a, ResourceSet b)
    {
        return equal(a, b);
    }

    public static Boolean notEqual(ResourceSet a, ResourceSet b)
    {
        return new Boolean(a != b);
    }

    public static Boolean areNotEqual(ResourceSet a, ResourceSet b)
    {
        return notEqual(a, b);
    }

    public static Boolean opInequality(ResourceSet a, ResourceSet b)
    {
        return notEqual(a, b);
    }
}
