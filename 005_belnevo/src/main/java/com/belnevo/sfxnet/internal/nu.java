package com.belnevo.sfxnet.internal;

/**
 * The exception a delegate's call is declared to throw (a TargetInvocationException, under the
 * name the desktop chart and the statistical extension use).
 */
public class nu extends TargetInvocationException
{
    private static final long serialVersionUID = 1L;

    public nu(Throwable innerException)
    {
        super(innerException);
    }
}
