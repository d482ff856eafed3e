/*
 * Binds a method, on an instance or by a name string, taking a System.Object and an AxisTextArgs,
 * and calls it through the MethodDelegate base. invoke hands its arguments straight to dispatch,
 * and cloneHandler copies this handler through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class ValueEventHandler
extends MethodDelegate
{
    protected ValueEventHandler(ValueEventHandler source)
    {
        super(source);
    }

    public ValueEventHandler(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, AxisTextArgs.class} );
    }

    public ValueEventHandler(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, AxisTextArgs.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new ValueEventHandler(this);
    }
}
