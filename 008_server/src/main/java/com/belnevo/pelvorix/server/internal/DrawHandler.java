package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler called when a command bar item is drawn (CommandCollection.drawLabel). Target methods must take (Object, ItemEventArgs).
 */
public class DrawHandler
extends MethodDelegate
{
    protected DrawHandler(DrawHandler source)
    {
        super(source);
    }

    public DrawHandler(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ItemEventArgs.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new DrawHandler(this);
    }
}
