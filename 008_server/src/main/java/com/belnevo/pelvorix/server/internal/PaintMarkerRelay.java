/*
 * Binds a method, given either with an instance or under a name, as a marker-paint handler. Each
 * constructor hands MethodDelegate the same two parameter types. Invoke passes its arguments on to
 * the inherited dispatch, and cloneHandler builds a fresh relay through the protected copy
 * constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler of the marker paint events (Chart.fireBeforePaint/fireAfterPaint). Target methods must take (Object, SeriesPointEventArgs); the two public constructors register that
 * signature.
 */
public class PaintMarkerRelay
extends MethodDelegate
{
    protected PaintMarkerRelay(PaintMarkerRelay source)
    {
        super(source);
    }

    public PaintMarkerRelay(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, SeriesPointEventArgs.class} );
    }

    public PaintMarkerRelay(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, SeriesPointEventArgs.class} );
    }

    /**
     * The arguments go to dispatch unchanged, and an InvocationException from it reaches the
     * caller, since nothing here catches it.
     */
    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new PaintMarkerRelay(this);
    }
}
