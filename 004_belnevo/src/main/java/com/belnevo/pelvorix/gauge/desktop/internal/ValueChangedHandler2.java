/*
 * A delegate bound to a target object and a method name; its static wrappers pass through to the
 * inherited areEqual, combine, remove and notEqual, and invoke forwards to dynamicInvoke.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, EventArgs): the active indicator's value changed.
 */
public class ValueChangedHandler2 extends MethodDelegate
{
    public ValueChangedHandler2(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    public static Boolean equal(MethodDelegate a, MethodDelegate b)
    {
        return areEqual(a, b);
    }

    /**
     * Combine and Remove are capitalized wrappers around the inherited combine and remove.
     */
    public static MethodDelegate Combine(MethodDelegate a, MethodDelegate b)
    {
        return combine(a, b);
    }

    public static MethodDelegate Remove(MethodDelegate a, MethodDelegate b)
    {
        return remove(a, b);
    }

    public static Boolean notEquals(MethodDelegate a, MethodDelegate b)
    {
        return notEqual(a, b);
    }

    /**
     * Returns the same result as notEquals.
     */
    public static Boolean op_Inequality(MethodDelegate a, MethodDelegate b)
    {
        return notEqual(a, b);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
