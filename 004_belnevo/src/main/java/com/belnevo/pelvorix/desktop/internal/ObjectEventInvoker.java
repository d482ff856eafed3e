/*
 * Binds a method taking (Object, BoundsEventArgs) as a MethodDelegate, looked up either on an
 * owner object or through a type name. invoke forwards its arguments to invokeMethod, which may
 * throw InvokeException. duplicate returns a new delegate built through the copy constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

public class ObjectEventInvoker extends com.belnevo.sfxnet.internal.MethodDelegate {


	protected ObjectEventInvoker(ObjectEventInvoker source) {
		super(source);
	}

	public ObjectEventInvoker(Object owner, com.belnevo.sfxnet.System.String methodName) {

		// The parameter array decides which overload of the named method is bound.
		super(owner, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.desktop.internal.BoundsEventArgs.class });
	}

	public ObjectEventInvoker(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName) {

		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.desktop.internal.BoundsEventArgs.class });
	}

	public void invoke(Object... args) throws InvokeException {
		invokeMethod(args);
	}

	public com.belnevo.sfxnet.System.Object duplicate() {
		return new com.belnevo.pelvorix.desktop.internal.ObjectEventInvoker(this);
	}




}
