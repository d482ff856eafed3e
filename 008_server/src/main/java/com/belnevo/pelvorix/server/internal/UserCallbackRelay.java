package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler of the user callback event (Chart.raiseResult). Target methods must take (Object, ResultEventArgs); the two public constructors register that
 * signature.
 */
public class UserCallbackRelay
extends MethodDelegate
{
    protected UserCallbackRelay(UserCallbackRelay source)
    {
        super(source);
    }

    public UserCallbackRelay(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ResultEventArgs.class} );
    }

    public UserCallbackRelay(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ResultEventArgs.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new UserCallbackRelay(this);
    }
}
