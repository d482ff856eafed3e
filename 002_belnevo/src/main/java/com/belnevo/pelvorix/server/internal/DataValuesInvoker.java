/*
 * Method delegate bound to a handler method that takes one DataValues argument, with the handler
 * given as an object or by name.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers that take a DataValues argument.
 */
public class DataValuesInvoker
	extends MethodDelegate
{
	protected DataValuesInvoker(DataValuesInvoker value)
	{
		super(value);
	}
	public DataValuesInvoker(Object handler, String methodName)
	{
		super(handler, methodName, new Class[] { DataValues.class });
	}
	public DataValuesInvoker(String handlerName, String methodName)
	{
		super(handlerName, methodName, new Class[] { DataValues.class });
	}
	public void Invoke(Object... targets) throws InvocationException
	{
		// Arguments are checked before the call, and the handler's return value is discarded.
		checkArguments(targets);
		invokeVoid(targets);
	}
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new DataValuesInvoker(this);
	}
}
