package com.belnevo.sfxnet.System.Management;

import com.belnevo.sfxnet.internal.WmiObject;

import java.util.Collections;

/**
 * Stand-in for .NET's ManagementObject (one WMI record), which this platform does not have: it is
 * a WmiObject; one made empty holds no property.
 */
public class ManagementObject extends WmiObject
{
    public ManagementObject()
    {
        super(Collections.<java.lang.String, com.belnevo.sfxnet.System.Object>emptyMap());
    }

    public com.belnevo.sfxnet.System.Object getItem(com.belnevo.sfxnet.System.String name)
    {
        return getProperty(name);
    }
}
