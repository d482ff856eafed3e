package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named values an object writes out to be serialized, and reads back when it is made again.
 */
public class SerializationInfo extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final Map<java.lang.String, java.lang.Object> values = new LinkedHashMap<java.lang.String, java.lang.Object>();

    private static java.lang.String key(java.lang.Object name)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        return name instanceof com.belnevo.sfxnet.System.String ? ((com.belnevo.sfxnet.System.String) name).mValue : name.toString();
    }

    /**
     * Adds the value under the name; a name already used throws SerializationException.
     */
    public void addValue(java.lang.Object name, java.lang.Object value)
    {
        java.lang.String k = key(name);
        if (values.containsKey(k))
        {
            throw new SerializationException("Cannot add the same member twice to a SerializationInfo object.");
        }
        values.put(k, value);
    }

    /**
     * The value stored under the name, as it was added (the type says what the caller expects);
     * a missing name throws SerializationException.
     */
    public java.lang.Object getValue(java.lang.Object name, Type type)
    {
        java.lang.String k = key(name);
        if (!values.containsKey(k))
        {
            throw new SerializationException("Member '" + k + "' was not found.");
        }
        return values.get(k);
    }
}
