package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.InvokeException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/// 
/// Invokes a method passed during construction using reflection.
///
public class MethodInvoker extends MethodDelegate
{
	protected MethodInvoker(MethodInvoker src)
	{
		super(src);
	}
	
	/// Creates method invoker for specified delegate instance.
	public MethodInvoker(Object delegate, String methodName)
	{
		// The target method must accept a framework Object sender and a HitTestEventArgs2,
		// matching this two-entry signature.
		super(delegate, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, HitTestEventArgs2.class });
	}

	/// Creates method invoker for the specified source and method name.
	public MethodInvoker(String source, String methodName)
	{
		super(source, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, HitTestEventArgs2.class });
	}
	
	/// Invokes specified method with specified arguments.
	public void Invoke(Object... args) throws InvokeException
	{
		// Preparation always runs with the same arguments before the call itself.
		prepareInvoke(args);
		doInvoke(args);
	}
	
	public com.belnevo.sfxnet.System.Object Clone()
	{
		// The clone is a new invoker built through the copy constructor, not this instance.
		return new MethodInvoker(this);
 }
}
