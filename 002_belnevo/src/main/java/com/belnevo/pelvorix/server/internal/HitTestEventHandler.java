package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, HitTestEventArgs3). The Class array passed to the base
 * names that signature.
 */
public class HitTestEventHandler extends MethodDelegate {

    protected HitTestEventHandler(HitTestEventHandler original)
    {
        super(original);
    }

    public HitTestEventHandler(Object actor, String method)
    {
        super(actor, method, new Class[] { com.belnevo.sfxnet.System.Object.class, HitTestEventArgs3.class });
    }

    public HitTestEventHandler(String actorType, String method)
    {
        super(actorType, method, new Class[] { com.belnevo.sfxnet.System.Object.class, HitTestEventArgs3.class });
    }

    public void Invoke(Object... args)
            throws DelegateInvocationException
    {
        // validateArgs always runs before dispatch on every invocation.
        validateArgs(args);

        dispatch(args);
    }

    /**
     * Returns a copy of the HitTestEventHandler object.
     *
     * @return A HitTestEventHandler object.
     */
    public com.belnevo.sfxnet.System.Object Clone()
    {
        // Built through the protected copy constructor, which passes the original to
        // MethodDelegate.
        return new HitTestEventHandler(this);
    }

}
