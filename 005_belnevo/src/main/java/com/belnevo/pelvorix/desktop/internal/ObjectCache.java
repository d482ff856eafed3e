package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The objects a persistence pass has already visited, each under the key it was added with.
 */
public final class ObjectCache extends Object implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final HashMap<Long, Object> objects = new HashMap<Long, Object>();

    /**
     * The object added under the key, or null.
     */
    public Object find(Int64 key)
    {
        return objects.get(key.mValue);
    }

    public void add(Object obj, Int64 key)
    {
        objects.put(key.mValue, obj);
    }

    public Object get(Int64 key) { return find(key); }

    public void put(Object obj, Int64 key) { add(obj, key); }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }
}
