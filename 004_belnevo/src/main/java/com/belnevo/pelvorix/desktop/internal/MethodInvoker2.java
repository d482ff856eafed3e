/*
 * Keeps a CommandEventArgs handler for later calls: each constructor gives MethodDelegate a name
 * and the fixed (Object, CommandEventArgs) list, invoke forwards its arguments to dynamicInvoke
 * unchanged, and duplicate builds a copy through the protected constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

/**
 * Delegate bound by method name to a handler taking (Object, CommandEventArgs).
 */
public class MethodInvoker2 extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected MethodInvoker2(MethodInvoker2 source)
	{
		super(source);
	}

	public MethodInvoker2(Object owner, com.belnevo.sfxnet.System.String methodName)
	{
		super(owner, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, CommandEventArgs.class });
	}

	/**
	 * Both wrappers are read through mValue, so a null typeName or methodName throws before the
	 * base constructor runs.
	 */
	public MethodInvoker2(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
	{
		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, CommandEventArgs.class });
	}

	public void invoke(Object... args) throws InvokeException
	{
		dynamicInvoke(args);
	}

	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new MethodInvoker2(this);
	}
}
