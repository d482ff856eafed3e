/*
 * Wraps a method taking an IDataArray and three int values, resolved on a target object or from a
 * type name, and hands back its result as a double through Invoke. Clone builds an equal delegate
 * through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class DataArrayFunctionInvoker extends MethodDelegate
{
	protected DataArrayFunctionInvoker(DataArrayFunctionInvoker clone)
	{
		super(clone);
		
	};

	public DataArrayFunctionInvoker(Object target, String methodName)
	{
		super(target, methodName, new Class[]{IDataArray.class, int.class, int.class, int.class});
	};

	public DataArrayFunctionInvoker(String method_type_name, String methodName)
	{
		super(method_type_name, methodName, new Class[]{IDataArray.class, int.class, int.class, int.class});
	};

	public double Invoke(Object ...args) throws InvocationException
	{
		// Validation runs first, so the target is called only with arguments it accepted.
		validateArguments(args);
		return (double) invokeTarget(args);
	};

	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new DataArrayFunctionInvoker(this);
	};
}
