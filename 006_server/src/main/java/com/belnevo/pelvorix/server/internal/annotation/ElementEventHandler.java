/*
 * Wraps a method as a delegate whose signature is fixed to a sender object plus an
 * ElementEventArgs. The method is named by a string on a target object, or by two strings. Invoke
 * checks the supplied arguments against that signature before dispatching, and Clone copies the
 * delegate through the protected constructor.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class  ElementEventHandler
		extends MethodDelegate
{

	public ElementEventHandler(Object paramObject, String paramString)
	{
		super(paramObject, paramString, new Class[] { com.belnevo.sfxnet.System.Object.class, ElementEventArgs.class });
	}

	public ElementEventHandler(String paramString1, String paramString2)
	{
		super(paramString1, paramString2, new Class[] { com.belnevo.sfxnet.System.Object.class, ElementEventArgs.class });
	}

	protected ElementEventHandler(ElementEventHandler paramElementEventHandler)
	{
		super(paramElementEventHandler);
	}

	public void Invoke(Object... paramVarArgs)
		throws InvocationException
	{
		// Arguments are checked against the two declared parameter classes before dynamicInvoke
		// receives them.
		validateArgs(paramVarArgs);
		dynamicInvoke(paramVarArgs);
	}

	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ElementEventHandler(this);
	}
}
