/*
 * Wraps a target and a method name so that a range-changed handler can be stored and later called
 * with its arguments.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, EventArgs): a range changed.
 */
public class RangeChangedHandler extends MethodDelegate
{
    public RangeChangedHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    public static Boolean notEquals(MethodDelegate a, MethodDelegate b)
    {
        // Forwards to the base class's notEqual, exposed under the name notEquals.
        return notEqual(a, b);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
