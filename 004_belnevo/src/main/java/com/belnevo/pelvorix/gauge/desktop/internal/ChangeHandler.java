package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, EventArgs): an element changed.
 */
public class ChangeHandler extends MethodDelegate
{
    public ChangeHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    /** The static method of the class of that name. */
    public ChangeHandler(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String method)
    {
        super(typeName.mValue, method.mValue, parametersOf(typeName.mValue, method.mValue));
    }

    public static Boolean notEquals(MethodDelegate a, MethodDelegate b)
    {
        return notEqual(a, b);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
