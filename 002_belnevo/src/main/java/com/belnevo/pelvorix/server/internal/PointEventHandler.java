package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.EventDelegate;

/**
 * Delegate for handlers taking (sender, AxisPointEventArgs). The Class array passed to the base
 * names that signature.
 */
public class PointEventHandler extends EventDelegate {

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
        // EventDelegate.
        return new PointEventHandler(this);
    }

}
