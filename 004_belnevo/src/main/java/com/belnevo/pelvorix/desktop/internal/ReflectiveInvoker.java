/*
 * Binds a method by name, either on a target object or on a type named by a string, with
 * parameters of a framework Object and an EmptyEventArgs3, and calls it through the base
 * delegate's dynamicInvoke.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class ReflectiveInvoker extends MethodDelegate {

    protected ReflectiveInvoker(ReflectiveInvoker other) {
        super(other);
    }

    /**
     * Builds a new delegate through the protected constructor, so each duplicate is a separate
     * object.
     */
    public com.belnevo.sfxnet.System.Object duplicate() {
        return new ReflectiveInvoker(this);
    }

    public ReflectiveInvoker(Object target, String methodName) {
        super(target, methodName.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, EmptyEventArgs3.class});
    }

    public ReflectiveInvoker(String typeName, String methodName) {
        super(typeName.mValue, methodName.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, EmptyEventArgs3.class});
    }

    /**
     * Passes the arguments straight to dynamicInvoke, and any failure surfaces as
     * InvocationException.
     */
    public void invoke(Object... args) throws InvocationException {
        dynamicInvoke(args);
    }
}
