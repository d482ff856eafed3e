package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, RectangleEventArgs). The Class array passed to the base
 * names that signature.
 */
public class RectangleEventHandler extends MethodDelegate {

    protected RectangleEventHandler(RectangleEventHandler original)
    {
        super(original);
    }

    public RectangleEventHandler(Object actor, String method)
    {
        super(actor, method, new Class[] { com.belnevo.sfxnet.System.Object.class, RectangleEventArgs.class });
    }

    public RectangleEventHandler(String actorType, String method)
    {
        super(actorType, method, new Class[] { com.belnevo.sfxnet.System.Object.class, RectangleEventArgs.class });
    }

    public void Invoke(Object... args)
            throws DelegateInvocationException
    {
        // validateArgs always runs before dispatch on every invocation.
        validateArgs(args);

        dispatch(args);
    }

    /**
     * Returns a copy of the RectangleEventHandler object.
     *
     * @return A RectangleEventHandler object.
     */
    public com.belnevo.sfxnet.System.Object Clone()
    {
        // Built through the protected copy constructor, which passes the original to
        // MethodDelegate.
        return new RectangleEventHandler(this);
    }

}
