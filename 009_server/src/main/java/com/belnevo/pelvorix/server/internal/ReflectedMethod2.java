/*
 * A method delegate bound by name to a handler taking an Object and a PersonalizeActionEventArgs.
 * The handler is found either by type name or on an instance. invoke forwards its arguments to
 * dynamicInvoke, and copy() clones the delegate through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

public class ReflectedMethod2 extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected ReflectedMethod2(ReflectedMethod2 from)
	{
		super(from);

	}
	public ReflectedMethod2(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
	{
		super(typeName.mValue, methodName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, PersonalizeActionEventArgs.class});

	}
	public void invoke(Object... args) throws com.belnevo.sfxnet.internal.InvocationException
	{
		// Arguments are passed through unchanged. InvocationException is declared and not caught
		// here, so it reaches the caller.
		this.dynamicInvoke(args);
	}
	public com.belnevo.sfxnet.System.Object copy()
	{
		return (com.belnevo.sfxnet.System.Object)new ReflectedMethod2(this);
	}
	public ReflectedMethod2(Object classInstance, com.belnevo.sfxnet.System.String methodName)
	{
		super(classInstance, methodName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, PersonalizeActionEventArgs.class});

	}
}
