/*
 * Binds a MethodDelegate either to a method named on a given object or to a type named in an
 * assembly, always with the same six parameter types, and calls the target through
 * InvokeForResult. Clone builds a new invoker from this one through the protected copy
 * constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for methods that take (PaintContext, ElementAttributes, ElementAttributes, LogicalItem[],
 * int, int) and return boolean. The target's parameter list must match this order.
 */
public class ResultInvoker extends MethodDelegate
{
    protected ResultInvoker(ResultInvoker obj)
    {
        super(obj);
    }

    public ResultInvoker(Object methodParent, String methodName)
    {
        super(methodParent, methodName, new Class[]
                {
                    PaintContext.class, ElementAttributes.class, ElementAttributes.class, LogicalItem[].class, int.class, int.class
                }
        );
    }

    public ResultInvoker(String assemblyName, String typeName)
    {
        super(assemblyName, typeName, new Class[]
                {
                    PaintContext.class, ElementAttributes.class, ElementAttributes.class, LogicalItem[].class, int.class, int.class
                }
        );
    }

    /**
     * checkArguments runs before invokeTarget. The returned object is cast to boolean, so a target
     * that returns null or a non-Boolean makes the cast throw.
     */
    public boolean InvokeForResult(Object... args) throws com.belnevo.sfxnet.internal.DelegateException
    {
        this.checkArguments(args);
        return (boolean) this.invokeTarget(args);
    }

    public com.belnevo.sfxnet.System.Object Clone()
    {
        return new ResultInvoker(this);
    }

}
