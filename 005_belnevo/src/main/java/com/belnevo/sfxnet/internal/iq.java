package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * .NET's ExternalException (an error reported by an outside service, such as the clipboard or
 * WMI) under the name the 002 server and the annotation extension catch it by.
 */
public class iq extends SystemException
{
    public iq()
    {
    }

    public iq(String message)
    {
        super(message);
    }
}
