package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate of the highlight listeners that LegendItemStyle adds and removes: its targets take a
 * sender Object and the ModeArgs of the highlight.
 */
public class ElementProvider extends MethodDelegate {

    protected ElementProvider(ElementProvider other) {
        super(other);
    }

    public ElementProvider(Object target, String methodName) {
        super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, ModeArgs.class});
    }

    public ElementProvider(String typeName, String methodName) {
        super(typeName, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, ModeArgs.class});
    }

    public void invoke(Object... args) throws InvocationException {
        dynamicInvoke(args);
    }

    public com.belnevo.sfxnet.System.Object copy() {
        return new ElementProvider(this);
    }
}
