/*
 * Binds a named method, on an object or on a type given by name, whose parameters are (sfxnet
 * Object, HitEventArgs). invoke hands its arguments to invokeTarget, and copy builds a new invoker
 * through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class MethodInvoker extends MethodDelegate
{
	protected MethodInvoker(MethodInvoker v)
	{
		super(v);
	}

	public MethodInvoker(Object obj, String strMethodName)
	{
		super(obj, strMethodName, new Class[] {com.belnevo.sfxnet.System.Object.class, HitEventArgs.class});
	}

	public MethodInvoker(String clType, String strMethodName)
	{
		super(clType, strMethodName, new Class[] {com.belnevo.sfxnet.System.Object.class, HitEventArgs.class});
	}

	public void invoke(Object... arrAttrs) throws InvocationException
	{
		invokeTarget(arrAttrs);
	}

	public com.belnevo.sfxnet.System.Object copy()
	{
		return new MethodInvoker(this);
	}

}
