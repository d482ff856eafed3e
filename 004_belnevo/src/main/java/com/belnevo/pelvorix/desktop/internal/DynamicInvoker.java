/*
 * Binds a MethodDelegate to a method taking an Object and a LabelEventArgs, located either on a
 * given instance by method name or by an assembly name and a full name. invoke forwards its
 * arguments to dynamicInvoke, and duplicate builds a new delegate through the protected copy
 * constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.TargetInvocationException;

public class DynamicInvoker extends com.belnevo.sfxnet.internal.MethodDelegate {

    protected DynamicInvoker(DynamicInvoker rhs) {
        super(rhs);
    }

    public DynamicInvoker(Object instance, com.belnevo.sfxnet.System.String methodName) {
        super(instance, methodName.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, LabelEventArgs.class});
    }

    public DynamicInvoker(com.belnevo.sfxnet.System.String assemblyName, com.belnevo.sfxnet.System.String fullName) {
        super(assemblyName.mValue, fullName.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, LabelEventArgs.class});
    }

    public void invoke(Object... argList) throws TargetInvocationException {
        dynamicInvoke(argList);
    }

    public com.belnevo.sfxnet.System.Object duplicate() {
        return new DynamicInvoker(this);
    }
}
