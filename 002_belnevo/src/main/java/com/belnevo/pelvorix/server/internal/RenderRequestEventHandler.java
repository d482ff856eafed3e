package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, RenderRequestEventArgs). The Class array passed to the
 * base names that signature.
 */
public class RenderRequestEventHandler extends MethodDelegate {

    protected RenderRequestEventHandler(RenderRequestEventHandler original)
    {
        super(original);
    }

    public RenderRequestEventHandler(Object actor, String method)
    {
        super(actor, method, new Class[] { com.belnevo.sfxnet.System.Object.class, RenderRequestEventArgs.class });
    }

    public RenderRequestEventHandler(String actorType, String method)
    {
        super(actorType, method, new Class[] { com.belnevo.sfxnet.System.Object.class, RenderRequestEventArgs.class });
    }

    public void Invoke(Object... args)
            throws DelegateInvocationException
    {
        // validateArgs always runs before dispatch on every invocation.
        validateArgs(args);

        dispatch(args);
    }

    /**
     * Returns a copy of the RenderRequestEventHandler object.
     *
     * @return A RenderRequestEventHandler object.
     */
    public com.belnevo.sfxnet.System.Object Clone()
    {
        // Built through the protected copy constructor, which passes the original to
        // MethodDelegate.
        return new RenderRequestEventHandler(this);
    }

}
