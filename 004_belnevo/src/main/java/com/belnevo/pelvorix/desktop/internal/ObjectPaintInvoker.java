/*
 * Adapts a method with parameters (Object, CancelableIndexEventArgs) into a MethodDelegate, found
 * on an owner object or by type name. invoke passes arguments straight to invokeMethod. duplicate
 * copies the delegate through the protected constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

public class ObjectPaintInvoker extends com.belnevo.sfxnet.internal.MethodDelegate {


	protected ObjectPaintInvoker(ObjectPaintInvoker source) {
		super(source);
	}

	public ObjectPaintInvoker(Object owner, com.belnevo.sfxnet.System.String methodName) {

		// Only the method whose parameter list matches these two types is bound.
		super(owner, methodName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, CancelableIndexEventArgs.class });
	}

	public ObjectPaintInvoker(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName) {

		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, CancelableIndexEventArgs.class });
	}

	public void invoke(Object... args) throws InvokeException {
		invokeMethod(args);
	}

	public com.belnevo.sfxnet.System.Object duplicate() {
		return new ObjectPaintInvoker(this);
	}




}
