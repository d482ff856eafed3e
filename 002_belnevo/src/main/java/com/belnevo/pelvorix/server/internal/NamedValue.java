/*
 * Plain holder whose key and value start as null and change only through their setters or through
 * _shallowCopyFrom, which copies both string references from another NamedValue after the base
 * copy and returns this.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * A pair of a string key and a string value.
 */
public class NamedValue extends com.belnevo.sfxnet.System.Object
{
    private String key = null;
    private String value = null;

    public NamedValue()
    {
        key = null;
        value = null;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String aValue)
    {
        key = aValue;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String aValue)
    {
        value = aValue;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj)
    {
        super._shallowCopyFrom((NamedValue) srcObj);
        this.key = ((NamedValue) srcObj).key;
        this.value = ((NamedValue) srcObj).value;
        return this;
    }

    /**
     * Creates a new assembly object on each call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
