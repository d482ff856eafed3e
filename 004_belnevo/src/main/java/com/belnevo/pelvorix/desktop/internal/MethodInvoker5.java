/*
 * Wraps a MethodDelegate for a method whose parameters are an Object and an OwnedElement, found by
 * name on a given type object or on a class named by string. invoke forwards its arguments to
 * dynamicInvoke, and duplicate copies through the protected constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.TargetInvocationException;

public class MethodInvoker5 extends com.belnevo.sfxnet.internal.MethodDelegate {

	protected MethodInvoker5(MethodInvoker5 copy) {
		super(copy);
	}

	public MethodInvoker5(Object type, com.belnevo.sfxnet.System.String name) {
		super(type, name.mValue, new Class<?>[] { com.belnevo.sfxnet.System.Object.class, OwnedElement.class });
	}

	public MethodInvoker5(com.belnevo.sfxnet.System.String className, com.belnevo.sfxnet.System.String methodName) {
		super(className.mValue, methodName.mValue, new Class<?>[] { com.belnevo.sfxnet.System.Object.class, OwnedElement.class });
	}

	public void invoke(Object... args) throws TargetInvocationException {
		dynamicInvoke(args);
	}

	public com.belnevo.sfxnet.System.Object duplicate() {
		return new MethodInvoker5(this);
	}
}
