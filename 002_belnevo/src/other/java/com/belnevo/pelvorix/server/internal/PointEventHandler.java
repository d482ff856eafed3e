package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, AxisPointEventArgs). The Class array passed to the base
 * names that signature.
 */
public class PointEventHandler extends MethodDelegate {

    protected PointEventHandler(PointEventHandler original)
    {
        super(original);
    }

    public PointEventHandler(Object actor, String method)
    {
        super(actor, method, new Class[] { com.belnevo.sfxnet.System.Object.class, AxisPointEventArgs.class });
    }

    public PointEventHandler(String actorType, String method)
    {
        super(actorType, method, new Class[] { com.belnevo.sfxnet.System.Object.class, AxisPointEventArgs.class });
    }

    public void Invoke(Object... args)
            throws DelegateInvocationException
    {
        // validateArgs always runs before dispatch on every invocation.
        validateArgs(args);

        dispatch(args);
    }

    /**
     * Returns a copy of the PointEventHandler object.
     *
     * @return A PointEventHandler object.
     */
    public com.belnevo.sfxnet.System.Object Clone()
    {
        // Built through the protected copy constructor, which passes the original to
        // MethodDelegate.
        return new PointEventHandler(this);
    }

}
