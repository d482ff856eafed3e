/*
 * A method delegate bound by name to a handler taking an Object and a RangeEventArgs2. The handler
 * is found either by type name or on an instance. invoke passes its arguments straight to
 * dynamicInvoke, and copy() builds a new delegate through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

public class ReflectedCallback extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected ReflectedCallback(ReflectedCallback from)
	{
		super(from);

	}
	public ReflectedCallback(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
	{
		super(typeName.mValue, methodName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, RangeEventArgs2.class});

	}

	public void invoke(Object... args) throws com.belnevo.sfxnet.internal.InvocationException
	{
		// Arguments are forwarded unchanged. InvocationException from the reflected call
		// propagates to the caller.
		this.dynamicInvoke(args);
	}

	public com.belnevo.sfxnet.System.Object copy()
	{
		return (com.belnevo.sfxnet.System.Object)new ReflectedCallback(this);
	}

	public ReflectedCallback(Object classInstance, com.belnevo.sfxnet.System.String methodName)
	{
		super(classInstance, methodName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, RangeEventArgs2.class});

	}

}
