/*
 * Binds a method delegate to a named method with the parameters (Object, ArgumentType), found
 * either on a given object or on a type named as a string. invoke hands its arguments to
 * dynamicInvoke, and copy clones the delegate through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvokeException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class MethodInvoker extends MethodDelegate {
	protected MethodInvoker(MethodInvoker rSrc) {
		super(rSrc);
	}

	public MethodInvoker(Object rObject, String rMethodName) {
		// The method is looked up by name with exactly the signature (System.Object,
		// ArgumentType).
		super(rObject, rMethodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ArgumentType.class });
	}

	public MethodInvoker(String rTypeName, String rMethodName) {
		super(rTypeName.mValue, rMethodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ArgumentType.class });
	}

	/**
	 * Arguments are passed on as given to dynamicInvoke, and any InvokeException it raises reaches
	 * the caller.
	 */
	public void invoke(Object... rArgs) throws InvokeException {
		dynamicInvoke(rArgs);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copy() {
		return new MethodInvoker(this);
	}

}
