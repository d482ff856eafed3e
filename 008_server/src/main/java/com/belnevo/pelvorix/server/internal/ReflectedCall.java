/*
 * Wraps a method, found by name on a target object or on a named type, whose parameters must be an
 * sfxnet Object and a UserZoomingArgs. invoke forwards its arguments to dynamicInvoke, and copy
 * builds a new delegate through the copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class ReflectedCall extends MethodDelegate {

    protected ReflectedCall(ReflectedCall other) {
        super(other);
    }

    public ReflectedCall(Object target, String methodName) {
        super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, UserZoomingArgs.class});
    }

    public ReflectedCall(String typeName, String methodName) {
        super(typeName, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, UserZoomingArgs.class});
    }

    public void invoke(Object... args) throws InvocationException {
        dynamicInvoke(args);
    }

    public com.belnevo.sfxnet.System.Object copy() {
        return new ReflectedCall(this);
    }
}
