/*
 * Wraps a chart event handler, found on a target object or from a type name, so it can run with a
 * sender and a ChartEventArgs through Invoke. Clone builds a copy with the protected constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Delegate for methods taking (Object, ChartEventArgs). Every constructor passes this parameter
 * list to MethodDelegate.
 */
public class ChartEventInvoker extends MethodDelegate
{
	protected ChartEventInvoker(ChartEventInvoker clone)
	{
		super(clone);
		
	};

	public ChartEventInvoker(Object target, String methodName)
	{
		super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, ChartEventArgs.class});
	};

	public ChartEventInvoker(String method_type_name, String methodName)
	{
		super(method_type_name, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, ChartEventArgs.class});
	};

	public void Invoke(Object ...args) throws InvocationException
	{
		// If validation throws, invokeVoid is skipped and the exception reaches the caller.
		validateArguments(args);
		invokeVoid(args);
	};

	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ChartEventInvoker(this);
	};
}
