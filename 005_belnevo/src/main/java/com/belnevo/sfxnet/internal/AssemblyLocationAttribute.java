/*
 * Keeps the location string given to the constructor, unchecked and possibly null. getLocation
 * returns that same reference.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Where an assembly was loaded from.
 */
public class AssemblyLocationAttribute extends Attribute
{
    private final String location;

    public AssemblyLocationAttribute(String location)
    {
        this.location = location;
    }

    public String getLocation()
    {
        return location;
    }
}
