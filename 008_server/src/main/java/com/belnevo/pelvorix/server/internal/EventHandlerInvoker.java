package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler of the click event on a chart element (Chart.raisePointEvent). Target methods must take (Object, PointEventArgs2); the two public constructors register that
 * signature.
 */
public class EventHandlerInvoker
extends MethodDelegate
{
    protected EventHandlerInvoker(EventHandlerInvoker source)
    {
        super(source);
    }

    public EventHandlerInvoker(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, PointEventArgs2.class} );
    }

    public EventHandlerInvoker(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, PointEventArgs2.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new EventHandlerInvoker(this);
    }
}
