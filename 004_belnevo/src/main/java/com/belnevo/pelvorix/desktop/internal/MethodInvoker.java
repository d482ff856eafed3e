/*
 * Binds a MethodDelegate, by method name on a target object or on a type named by string, to a
 * method whose parameters are a framework Object and a HitTestEventArgs. invoke forwards its
 * arguments to invokeMethod, letting InvokeException propagate, and copy builds a new invoker from
 * this one through the protected constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class MethodInvoker extends MethodDelegate {
    protected MethodInvoker(MethodInvoker that) {
        super(that);
    }

    public MethodInvoker(Object target, com.belnevo.sfxnet.System.String methodName) {
        super(target, methodName.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, HitTestEventArgs.class});
    }

    public MethodInvoker(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName) {
        super(typeName.mValue, methodName.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, HitTestEventArgs.class});
    }

    public void invoke(Object... params) throws InvokeException {
        this.invokeMethod(params);
    }

    public com.belnevo.sfxnet.System.Object copy() {
        return new MethodInvoker(this);
    }
}
