package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a key of the Windows registry, which this platform does not have: a key holds only
 * the subkeys and values written to it during this run, so anything the program expects to find
 * written beforehand (by an installer, say) is not there. Names match ignoring case; a null value
 * name is the key's default value. Paths separate keys with a backslash.
 */
public class RegistryKey extends com.belnevo.sfxnet.System.Object
{
    private final java.lang.String name;
    private final Map<java.lang.String, RegistryKey> subKeys = new TreeMap<java.lang.String, RegistryKey>(java.lang.String.CASE_INSENSITIVE_ORDER);
    private final Map<java.lang.String, com.belnevo.sfxnet.System.Object> values = new TreeMap<java.lang.String, com.belnevo.sfxnet.System.Object>(java.lang.String.CASE_INSENSITIVE_ORDER);

    RegistryKey(java.lang.String name)
    {
        this.name = name;
    }

    private static java.lang.String text(java.lang.Object name)
    {
        if (name == null)
        {
            return "";
        }
        return name instanceof String ? ((String) name).mValue : name.toString();
    }

    public String getFullName()
    {
        return new String(name);
    }

    /**
     * The existing subkey at the path, or null.
     */
    public synchronized RegistryKey openSubKey(java.lang.Object path)
    {
        RegistryKey key = this;
        for (java.lang.String part : text(path).split("\\\\"))
        {
            if (part.isEmpty())
            {
                continue;
            }
            synchronized (key)
            {
                key = key.subKeys.get(part);
            }
            if (key == null)
            {
                return null;
            }
        }
        return key;
    }

    public RegistryKey openSubKey(java.lang.Object path, boolean writable)
    {
        return openSubKey(path);
    }

    /**
     * The subkey at the path, made with any missing keys on the way.
     */
    public RegistryKey createSubKey(java.lang.Object path)
    {
        RegistryKey key = this;
        for (java.lang.String part : text(path).split("\\\\"))
        {
            if (part.isEmpty())
            {
                continue;
            }
            synchronized (key)
            {
                RegistryKey next = key.subKeys.get(part);
                if (next == null)
                {
                    next = new RegistryKey(key.name + "\\" + part);
                    key.subKeys.put(part, next);
                }
                key = next;
            }
        }
        return key;
    }

    public RegistryKey createSubKey(java.lang.Object path, int permissionCheck)
    {
        return createSubKey(path);
    }

    public synchronized com.belnevo.sfxnet.System.Object getValue(java.lang.Object valueName)
    {
        return values.get(text(valueName));
    }

    public synchronized void setValue(java.lang.Object valueName, com.belnevo.sfxnet.System.Object value)
    {
        values.put(text(valueName), value);
    }

    public synchronized String[] getSubKeyNames()
    {
        String[] names = new String[subKeys.size()];
        int i = 0;
        for (java.lang.String key : subKeys.keySet())
        {
            names[i++] = new String(key);
        }
        return names;
    }

    /** The names of the values written to this key (the default value's name is the empty one). */
    public synchronized String[] getValueNames()
    {
        String[] names = new String[values.size()];
        int i = 0;
        for (java.lang.String key : values.keySet())
        {
            names[i++] = new String(key);
        }
        return names;
    }

    /**
     * Nothing to release: the key lives in memory.
     */
    public void close()
    {
    }

    public void dispose() { close(); }
}
