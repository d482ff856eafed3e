/*
 * Method delegate bound by name, either on a target object or on a type given by name, whose
 * method must take an Object sender and a UserZoomArgs; invoke passes its arguments straight to
 * dynamicInvoke.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class CallbackInvoker extends MethodDelegate
{
	protected CallbackInvoker(CallbackInvoker proto)
	{
		super(proto);
	}
	
	public CallbackInvoker(Object target, String methodName)
	{
		super	(target, methodName.mValue,
				new Class<?>[]{com.belnevo.sfxnet.System.Object.class, UserZoomArgs.class});	
	}
	
	public CallbackInvoker(String typeName, String methodName)
	{
		super	(typeName.mValue, methodName.mValue,
				new Class<?>[]{com.belnevo.sfxnet.System.Object.class, UserZoomArgs.class});		
	}
	
	public void invoke(Object... args) throws InvocationException
	{
		dynamicInvoke(args);
	}
	
	public com.belnevo.sfxnet.System.Object copy()
	{
		// Builds the copy through the protected prototype constructor, which hands this delegate
		// to the base class.
		return new CallbackInvoker(this);
	}

}
