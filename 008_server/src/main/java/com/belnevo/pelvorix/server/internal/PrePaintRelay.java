package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Handler of the chart's before-draw and after-draw events (Chart.fireBeforeDraw/fireAfterDraw). Target methods must take (Object, ResizeEventArgs); the two public constructors register that
 * signature.
 */
public class PrePaintRelay
extends MethodDelegate
{
    protected PrePaintRelay(PrePaintRelay source)
    {
        super(source);
    }

    public PrePaintRelay(Object instance, String methodName)
    {
        super(instance, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ResizeEventArgs.class} );
    }

    public PrePaintRelay(String name, String methodName)
    {
        super(name, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, ResizeEventArgs.class} );
    }

    public void invoke(Object... parameters)
    throws InvocationException
    {
        dispatch(parameters);
    }

    public com.belnevo.sfxnet.System.Object cloneHandler()
    {
        return new PrePaintRelay(this);
    }
}
