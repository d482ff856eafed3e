/*
 * Binds a method of a given instance as a measure-item handler: the constructor registers the
 * expected parameter types with MethodDelegate, invoke forwards to the inherited dispatch, and
 * cloneHandler goes through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler called when a command bar item is measured (CommandCollection.addSeries). Target methods must take (Object, ChartFontEventArgs).
 */
public class MeasureItemHandler
extends MethodDelegate
{
    protected MeasureItemHandler(MeasureItemHandler source)
    {
        super(source);
    }

    public MeasureItemHandler(Object instance, String methodName)
    {
        // The first registered type is the runtime's own Object class, not java.lang.Object.
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ChartFontEventArgs.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new MeasureItemHandler(this);
    }
}
