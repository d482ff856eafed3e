/*
 * Declares an exception derived from SystemException, thrown with no message by Region.combine for
 * a mode outside 0 to 5; its constructors forward to the superclass.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class RegionException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public RegionException()
    {
    }

    public RegionException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Runtime String, since the import hides java.lang.String here.
     */
    public RegionException(String message)
    {
        super(message);
    }

    public RegionException(Throwable innerException)
    {
        super(innerException);
    }

    public RegionException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public RegionException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
