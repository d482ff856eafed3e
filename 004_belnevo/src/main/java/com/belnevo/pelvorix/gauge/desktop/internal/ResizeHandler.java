/*
 * Wraps a target and a method name so that a handler for a rendering surface changing size can be
 * stored and later called.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, EventArgs): a rendering surface changed size.
 */
public class ResizeHandler extends MethodDelegate
{
    public ResizeHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    public static Boolean referenceNotEquals(MethodDelegate a, MethodDelegate b)
    {
        // Compares references only, so two separate delegates for the same target and method still
        // count as not equal.
        return new Boolean(a != b);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
