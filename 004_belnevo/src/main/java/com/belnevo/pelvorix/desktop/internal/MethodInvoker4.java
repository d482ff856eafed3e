/*
 * Delegate bound by name to a method taking a System Object and an ItemEventArgs, found on a given
 * object or on a class named by string; invoke passes its arguments to dynamicInvoke, and copy
 * clones through the protected constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvokeException;

public class MethodInvoker4 extends MethodDelegate
{
	protected MethodInvoker4(MethodInvoker4 source)
	{
		super(source);
	}

	public MethodInvoker4(Object o, com.belnevo.sfxnet.System.String methodName)
	{
		super(o, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ItemEventArgs.class });
	}

	public MethodInvoker4(com.belnevo.sfxnet.System.String className, com.belnevo.sfxnet.System.String methodName)
	{
		super(className.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ItemEventArgs.class });
	}

	public void invoke(Object... arguments) throws InvokeException { dynamicInvoke(arguments); }

	public com.belnevo.sfxnet.System.Object copy()
	{
		return new MethodInvoker4(this);
	}
}
