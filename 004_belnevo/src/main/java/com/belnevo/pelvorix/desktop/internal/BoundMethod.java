/*
 * Wraps a named handler of the form (Object, DataChangedEventArgs). Each naming constructor
 * unwraps the name and passes those two parameter types, one with an owner object and one with a
 * type name. duplicate goes through the copy constructor, and invoke passes its arguments on to
 * dynamicInvoke.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

/**
 * Delegate bound by method name to a handler taking (Object, DataChangedEventArgs).
 */
public class BoundMethod extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected BoundMethod(BoundMethod source)
	{
		super(source);
	}

	public BoundMethod(Object owner, com.belnevo.sfxnet.System.String methodName)
	{
		super(owner, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, DataChangedEventArgs.class });
	}

	public BoundMethod(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
	{
		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, DataChangedEventArgs.class });
	}

	public void invoke(Object... args) throws InvokeException
	{
		dynamicInvoke(args);
	}

	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new BoundMethod(this);
	}
}
