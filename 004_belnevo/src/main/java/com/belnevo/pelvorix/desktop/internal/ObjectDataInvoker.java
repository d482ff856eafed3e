/*
 * Wraps a named method with the parameter types (Object, DrawItemEventArgs) as a MethodDelegate.
 * The method is found on a given owner object or through a type name. invoke passes its arguments
 * to invokeMethod, and duplicate builds a new delegate from this one.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

public class ObjectDataInvoker extends com.belnevo.sfxnet.internal.MethodDelegate {


	protected ObjectDataInvoker(ObjectDataInvoker source) {
		super(source);
	}

	public ObjectDataInvoker(Object owner, com.belnevo.sfxnet.System.String methodName) {

		// The Class array fixes the signature the named method must match.
		super(owner, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.desktop.internal.DrawItemEventArgs.class });
	}

	public ObjectDataInvoker(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName) {

		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.desktop.internal.DrawItemEventArgs.class });
	}

	public void invoke(Object... args) throws InvokeException {
		invokeMethod(args);
	}

	public com.belnevo.sfxnet.System.Object duplicate() {
		return new ObjectDataInvoker(this);
	}




}
