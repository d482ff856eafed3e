/*
 * Binds a method, either on an instance or by a name string, whose parameters are a System.Object
 * and a PointEventArgs, and calls it through the MethodDelegate base. invoke passes its arguments
 * to dispatch unchanged, and cloneHandler builds a new handler from this one via the protected
 * copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class PointEventHandler
extends MethodDelegate
{
    protected PointEventHandler(PointEventHandler source)
    {
        super(source);
    }

    public PointEventHandler(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class,  PointEventArgs.class} );
    }

    public PointEventHandler(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class,  PointEventArgs.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
    	dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
    	return new PointEventHandler(this);
    }
}
