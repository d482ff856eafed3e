package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler called when a command bar item's image is asked for (CommandCollection.addMarker). Target methods must take (Object, ItemImage).
 */
public class RenderItemHandler
extends MethodDelegate
{
    protected RenderItemHandler(RenderItemHandler source)
    {
        super(source);
    }

    public RenderItemHandler(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ItemImage.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new RenderItemHandler(this);
    }
}
