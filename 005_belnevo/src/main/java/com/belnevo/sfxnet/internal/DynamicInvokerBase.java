package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;

/**
 * A delegate whose bound method returns a Double: the desktop chart's compact-formula handlers.
 */
public class DynamicInvokerBase extends MethodDelegate
{
    protected DynamicInvokerBase(DynamicInvokerBase source)
    {
        super(source);
    }

    public DynamicInvokerBase(java.lang.Object target, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        super(target, methodName, parameterTypes);
    }

    public DynamicInvokerBase(java.lang.String typeName, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        super(typeName, methodName, parameterTypes);
    }

    /**
     * Calls the bound methods in turn and returns the last one's result.
     */
    @Override
    public Double invokeMethod(java.lang.Object... args)
    {
        return (Double) dynamicInvoke(args);
    }
}
