/*
 * Wraps a named method, looked up either on a target object or on a class named by string, as a
 * MethodDelegate whose parameter list is (Object, AxisTextArgs). invoke forwards its arguments to
 * dynamicInvoke, and cloneInstance builds a new delegate through the copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.DelegateInvokeException;

/**
 * Delegate whose target method takes (Object, EventData), the parameter types both name-based
 * constructors pass to MethodDelegate.
 */
public class DelegateInvoker extends MethodDelegate
{
	protected DelegateInvoker(final DelegateInvoker delegateInvoker)
	{
		super(delegateInvoker);
	}

	public DelegateInvoker(final Object target, final com.belnevo.sfxnet.System.String targetMethod)
	{
		super(target, targetMethod.mValue,
						new Class[] { com.belnevo.sfxnet.System.Object.class, AxisTextArgs.class});
	}

	public DelegateInvoker(final com.belnevo.sfxnet.System.String targetClass, final com.belnevo.sfxnet.System.String targetMethod)

	{
		super(targetClass.mValue, targetMethod.mValue,
						new Class[] { com.belnevo.sfxnet.System.Object.class, AxisTextArgs.class});
	}

	/**
	 * The arguments go to dynamicInvoke unchanged, and any DelegateInvokeException it raises
	 * reaches the caller.
	 */
	public void invoke(final Object... args) throws DelegateInvokeException
	{
		dynamicInvoke(args);
	}

	public com.belnevo.sfxnet.System.Object cloneInstance()
	{
		return new DelegateInvoker(this);
	}
}
