package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The resources of one culture, with those of its parent cultures behind them: a key missing for
 * German is looked up in the neutral table. A missing key gives null.
 */
public class ResourceSet extends com.belnevo.sfxnet.System.Object
{
    private final ResourceBundle bundle;

    public ResourceSet(ResourceBundle bundle)
    {
        this.bundle = bundle;
    }

    public java.lang.Object getObject(String name)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        try
        {
            return bundle.getObject(name.mValue);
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

    /** The same lookup with plain Java text, as the 008 chart core asks for it. */
    public java.lang.String getString(java.lang.String name) { String s = getString(new String(name)); return s == null ? null : s.mValue; }

    /**
     * Nothing to release: the tables stay loaded for the next lookup.
     */
    public void close()
    {
    }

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
