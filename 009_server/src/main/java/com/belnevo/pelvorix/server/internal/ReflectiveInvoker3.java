/*
 * Binds a method by name, either on a target object or on a type named by a string, that takes an
 * Object and a ChartEventArgs, and calls it through invoke. duplicate builds a new delegate from
 * this one through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class ReflectiveInvoker3 extends MethodDelegate
{

	protected ReflectiveInvoker3(ReflectiveInvoker3 other)
	{
		super(other);
	}
	
	public ReflectiveInvoker3(Object target, String methodName)
	{
		super(target, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartEventArgs.class });
	}

	public ReflectiveInvoker3(String typeName, String methodName)
	{
		super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartEventArgs.class });
	}

	public void invoke(Object ... args) throws DelegateInvocationException
	{
		invokeMethod(args);
	}
	
	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new ReflectiveInvoker3(this);
	}
}
