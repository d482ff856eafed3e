/*
 * Wraps a named handler of the form (Object, TextMeasureEventArgs) so event code can call it
 * through invoke, which hands its arguments to dynamicInvoke. Both naming constructors unwrap the
 * name to a Java string and pass the same two parameter types: one binds to an owner object, the
 * other to a type given by name.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

/**
 * Delegate bound by method name to a handler taking (Object, TextMeasureEventArgs).
 */
public class BoundEventInvoker extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected BoundEventInvoker(BoundEventInvoker source)
	{
		super(source);
	}

	public BoundEventInvoker(Object owner, com.belnevo.sfxnet.System.String methodName)
	{
		super(owner, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, TextMeasureEventArgs.class });
	}

	public BoundEventInvoker(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
	{
		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, TextMeasureEventArgs.class });
	}

	public void invoke(Object... args) throws InvokeException
	{
		dynamicInvoke(args);
	}

	/**
	 * duplicate builds the new delegate from this one through the protected copy constructor.
	 */
	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new BoundEventInvoker(this);
	}
}
