package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import java.util.Map;

/**
 * One record of a WMI query: named properties. See WmiSearcher: on this platform no query finds a
 * record, so none is ever made by a search.
 */
public class WmiObject extends com.belnevo.sfxnet.System.Object
{
    private final Map<java.lang.String, com.belnevo.sfxnet.System.Object> properties;

    public WmiObject(Map<java.lang.String, com.belnevo.sfxnet.System.Object> properties)
    {
        this.properties = properties;
    }

    /**
     * The property's value; a property the record lacks throws QueryException.
     */
    public com.belnevo.sfxnet.System.Object getProperty(String name)
    {
        if (!properties.containsKey(name.mValue))
        {
            throw new QueryException("Not found: " + name.mValue);
        }
        return properties.get(name.mValue);
    }

    public com.belnevo.sfxnet.System.Object getPropertyValue(String name)
    {
        return getProperty(name);
    }
}
