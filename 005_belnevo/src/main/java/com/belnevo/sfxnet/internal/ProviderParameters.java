package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * The settings a crypto provider is made with (.NET CspParameters), as the licence code and the
 * server's state store fill them in: the key container's name and the provider flags.
 */
public class ProviderParameters extends com.belnevo.sfxnet.System.Object
{
    public String containerName = (String) null;

    private int flags;

    /** The flags from any flag enum's value (CspProviderFlags under the names the parts give it). */
    public void setFlags(com.belnevo.sfxnet.System.Enum value)
    {
        flags = value.toInt32((IFormatProvider) null).mValue;
    }

    public void setProviderFlags(int value)
    {
        flags = value;
    }

    public int getFlags()
    {
        return flags;
    }
}
