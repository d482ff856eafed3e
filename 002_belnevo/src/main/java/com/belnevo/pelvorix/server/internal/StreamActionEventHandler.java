/*
 * Binds a target and a method pointer into a handler whose parameter types are fixed to a
 * System.Object followed by StreamActionEventArgs. Clone returns a separate handler built through
 * the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.li;

public class StreamActionEventHandler extends li {
	protected StreamActionEventHandler(StreamActionEventHandler source) {
		super(source);
	}

	public StreamActionEventHandler(Object target, String methodPointer) {
		super(target, methodPointer, new Class[] {com.belnevo.sfxnet.System.Object.class, StreamActionEventArgs.class});
	}

	public StreamActionEventHandler(String methodPointer, String targetPointer) {
		super(methodPointer, targetPointer, new Class[] {com.belnevo.sfxnet.System.Object.class, StreamActionEventArgs.class});
	}

	public void Invoke(Object... args) throws com.belnevo.sfxnet.internal.InvocationException {
		e(args);
		f(args);
	}

	public com.belnevo.sfxnet.System.Object Clone() {
		return new StreamActionEventHandler(this);
	}
}
