package com.belnevo.sfxnet.internal;

/**
 * A configuration file or section that could not be read or holds a wrong value (.NET
 * ConfigurationException).
 */
public class ConfigurationFailure extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ConfigurationFailure(java.lang.String message)
    {
        super(message);
    }

    public ConfigurationFailure(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
