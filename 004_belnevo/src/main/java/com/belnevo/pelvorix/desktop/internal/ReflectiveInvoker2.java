/*
 * Wraps a method delegate bound by name to a handler that takes an Object and a HitEventArgs2,
 * either on a given object or on a named class. invoke passes its arguments to invokeMethod, and
 * duplicate builds a new delegate from this one through the protected constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvocationException;

public class ReflectiveInvoker2 extends com.belnevo.sfxnet.internal.MethodDelegate 
{
	protected ReflectiveInvoker2(ReflectiveInvoker2 routerInvoker)
	{
		super(routerInvoker);
	}

	public ReflectiveInvoker2(Object source, String handlerName)
	{
		super(source, handlerName.mValue, new Class<?>[] { com.belnevo.sfxnet.System.Object.class, HitEventArgs2.class });
	}

	public ReflectiveInvoker2(String className, String handlerName)
	{
		super(className.mValue, handlerName.mValue, new Class<?>[] { com.belnevo.sfxnet.System.Object.class, HitEventArgs2.class });
	}
	
	public void invoke(Object... args) throws InvocationException
	{
		invokeMethod(args);
	}

	public com.belnevo.sfxnet.System.Object duplicate() 
	{
		return new ReflectiveInvoker2(this);
	}
}
