/*
 * Holds an EmptyEventArgs handler for later calls: the constructors pass the method name and the
 * (Object, EmptyEventArgs) list to MethodDelegate, invoke passes its arguments on to
 * dynamicInvoke, and duplicate copies the binding.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

/**
 * Delegate bound by method name to a handler taking (Object, EmptyEventArgs).
 */
public class MethodInvoker3 extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected MethodInvoker3(MethodInvoker3 source)
	{
		super(source);
	}

	public MethodInvoker3(Object owner, com.belnevo.sfxnet.System.String methodName)
	{
		super(owner, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, EmptyEventArgs.class });
	}

	public MethodInvoker3(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
	{
		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, EmptyEventArgs.class });
	}

	public void invoke(Object... args) throws InvokeException
	{
		dynamicInvoke(args);
	}

	/**
	 * The copy goes through the protected copy constructor, so it is again a MethodInvoker3 with
	 * the same invoke.
	 */
	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new MethodInvoker3(this);
	}
}
