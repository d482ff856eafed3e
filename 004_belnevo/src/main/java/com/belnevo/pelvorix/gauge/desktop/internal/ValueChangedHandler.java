/*
 * A delegate bound to a target object and a method name; invoke passes its arguments unchanged to
 * dynamicInvoke, and notEquals compares two delegates through the inherited notEqual.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, EventArgs): a value changed.
 */
public class ValueChangedHandler extends MethodDelegate
{
    public ValueChangedHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    public static Boolean notEquals(MethodDelegate a, MethodDelegate b)
    {
        return notEqual(a, b);
    }

    public void invoke(java.lang.Object... args)
    {
        // The argument count and types are not checked here.
        dynamicInvoke(args);
    }
}
