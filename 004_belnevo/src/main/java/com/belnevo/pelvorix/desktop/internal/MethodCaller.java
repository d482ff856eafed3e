/*
 * Lets a HighlightEventArgs handler be kept and called later: the constructors hand the method
 * name and the two-type parameter list to MethodDelegate, invoke passes its arguments to
 * dynamicInvoke, and duplicate copies itself through the protected constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

/**
 * Delegate bound by method name to a handler taking (Object, HighlightEventArgs).
 */
public class MethodCaller extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected MethodCaller(MethodCaller source)
	{
		super(source);
	}

	public MethodCaller(Object owner, com.belnevo.sfxnet.System.String methodName)
	{
		// methodName is read through mValue, so passing null throws NullPointerException at this
		// point.
		super(owner, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, HighlightEventArgs.class });
	}

	public MethodCaller(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
	{
		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, HighlightEventArgs.class });
	}

	public void invoke(Object... args) throws InvokeException
	{
		dynamicInvoke(args);
	}

	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new MethodCaller(this);
	}
}
