package com.belnevo.sfxnet.internal;

/**
 * .NET's NotSupportedException under the name the 002 server throws it by (an enumerator that
 * cannot be reset).
 */
public class ln extends NotSupportedException
{
    public ln()
    {
    }
}
