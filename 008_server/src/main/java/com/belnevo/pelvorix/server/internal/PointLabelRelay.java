/*
 * Wraps a method, given with an instance or by name, as a point-label handler. MethodDelegate
 * receives the same two parameter types from either public constructor. Invoke hands its arguments
 * to the inherited dispatch, and cloneHandler builds a new relay through the copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler of the point-label event (Chart.fireBeforeData). Target methods must take (Object, PointLabelEventArgs); the two public constructors register that
 * signature.
 */
public class PointLabelRelay
extends MethodDelegate
{
    protected PointLabelRelay(PointLabelRelay source)
    {
        super(source);
    }

    public PointLabelRelay(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, PointLabelEventArgs.class} );
    }

    /**
     * Takes a String name where the other constructor takes the target instance.
     */
    public PointLabelRelay(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, PointLabelEventArgs.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new PointLabelRelay(this);
    }
}
