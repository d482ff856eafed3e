/*
 * Follows the same delegate pattern as ResultInvoker for targets with five parameters and no
 * result. The MethodDelegate is bound either by object and method name or by assembly and type
 * name, called through Invoke, and copied by Clone through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for methods that take (PaintContext, ElementAttributes, LogicalItem[], int, int) and
 * return nothing. It has one ElementAttributes fewer than ResultInvoker.
 */
public class VoidInvoker extends MethodDelegate
{
    protected VoidInvoker(VoidInvoker obj)
    {
        super(obj);
    }

    public VoidInvoker(Object methodParent, String methodName)
    {
        super(methodParent, methodName, new Class[]
                {
                    PaintContext.class, ElementAttributes.class, LogicalItem[].class, int.class, int.class
                }
        );
    }

    public VoidInvoker(String assemblyName, String typeName)
    {
        super(assemblyName, typeName, new Class[]
                {
                    PaintContext.class, ElementAttributes.class, LogicalItem[].class, int.class, int.class
                }
        );
    }

    /**
     * The arguments are checked before invokeVoid runs, and whatever the target returns is not
     * passed back to the caller.
     */
    public void Invoke(Object... args) throws com.belnevo.sfxnet.internal.DelegateException
    {
        this.checkArguments(args);
        this.invokeVoid(args);
    }

    public com.belnevo.sfxnet.System.Object Clone()
    {
        return new VoidInvoker(this);
    }
}
