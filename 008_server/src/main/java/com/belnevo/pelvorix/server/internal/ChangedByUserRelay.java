/*
 * Wraps a method, given by target instance or by name, so the chart can raise its changed-by-user
 * event through it: invoke passes its arguments to the inherited dispatch, and cloneHandler builds
 * a new relay from this one through the protected constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler of the changed-by-user event (Chart.fireResize). Target methods must take (Object, ChartEventArgs2); the two public constructors register that
 * signature.
 */
public class ChangedByUserRelay
extends MethodDelegate
{
    /**
     * Only cloneHandler in this class calls this; it hands source to the base constructor.
     */
    protected ChangedByUserRelay(ChangedByUserRelay source)
    {
        super(source);
    }

    public ChangedByUserRelay(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ChartEventArgs2.class} );
    }

    public ChangedByUserRelay(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ChartEventArgs2.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        // The arguments go to dispatch as given, and an InvocationException it raises reaches the
        // caller.
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new ChangedByUserRelay(this);
    }
}
