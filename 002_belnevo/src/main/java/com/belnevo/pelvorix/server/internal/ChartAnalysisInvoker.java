/*
 * Lets chart code call a method, resolved either on a target object or from a type name, through
 * one Invoke entry point. Clone copies the delegate through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Delegate for methods taking (Chart, DataAnalysisView). The constructors pass this parameter list
 * to MethodDelegate.
 */
public class ChartAnalysisInvoker extends MethodDelegate
{
	protected ChartAnalysisInvoker(ChartAnalysisInvoker clone)
	{
		super(clone);
		
	};

	public ChartAnalysisInvoker(Object target, String methodName)
	{
		super(target, methodName, new Class[]{Chart.class, DataAnalysisView.class});
	};

	public ChartAnalysisInvoker(String method_type_name, String methodName)
	{
		super(method_type_name, methodName, new Class[]{Chart.class, DataAnalysisView.class});
	};

	public void Invoke(Object ...args) throws InvocationException
	{
		// Checking comes first, so invokeVoid runs only once validateArguments has returned
		// without throwing.
		validateArguments(args);
		invokeVoid(args);
	};

	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ChartAnalysisInvoker(this);
	};
}
