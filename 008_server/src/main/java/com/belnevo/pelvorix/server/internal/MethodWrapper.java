/*
 * Delegate bound to a method taking a framework Object and ChartEventArgs, found either on an
 * instance or by class name; invoke hands its arguments straight to invokeMethod.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class MethodWrapper extends MethodDelegate
{
	protected MethodWrapper(MethodWrapper value)
	{
		super(value);
	}

	public MethodWrapper(Object instance, String methodName)
	{
		super(instance, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartEventArgs.class });
	}

	public MethodWrapper(String className, String methodName)
	{
		super(className, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartEventArgs.class });
	}

	public void invoke(Object... args) throws InvocationException
	{
		invokeMethod(args);
	}

	/**
	 * Copies through the protected copy constructor.
	 */
	public com.belnevo.sfxnet.System.Object copy()
	{
		return new MethodWrapper(this);
	}
}
