/*
 * Holds a MethodDelegate for a method with parameters (Object, AxisLabelEventArgs), located on an
 * owner instance or through a type name. invoke hands its arguments to invokeMethod, which can
 * throw InvokeException. duplicate creates a second delegate from this one.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

public class ObjectLayoutInvoker extends com.belnevo.sfxnet.internal.MethodDelegate {


	protected ObjectLayoutInvoker(ObjectLayoutInvoker source) {
		super(source);
	}

	public ObjectLayoutInvoker(Object owner, com.belnevo.sfxnet.System.String methodName) {

		// A method with the given name but different parameter types does not match this
		// signature.
		super(owner, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs.class });
	}

	public ObjectLayoutInvoker(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName) {

		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs.class });
	}

	public void invoke(Object... args) throws InvokeException {
		invokeMethod(args);
	}

	public com.belnevo.sfxnet.System.Object duplicate() {
		return new ObjectLayoutInvoker(this);
	}




}
