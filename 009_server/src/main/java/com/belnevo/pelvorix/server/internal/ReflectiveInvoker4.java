package com.belnevo.pelvorix.server.internal;

/**
 * Delegate bound by reflection to a method with parameters (Object, CommandUIArgs). The target
 * is given either as an instance or by type name.
 */
public class ReflectiveInvoker4 extends com.belnevo.sfxnet.internal.MethodDelegate
{

	/**
	 * Used by copy() to produce an independent delegate with the same binding.
	 */
	protected ReflectiveInvoker4(com.belnevo.pelvorix.server.internal.ReflectiveInvoker4 copy)
	{
		super(copy);
	}

	public ReflectiveInvoker4(Object target, com.belnevo.sfxnet.System.String methodName)
	{
		super(target, methodName.mValue, new java.lang.Class[]
		{
			com.belnevo.sfxnet.System.Object.class,
			com.belnevo.pelvorix.server.internal.CommandUIArgs.class
		});
	}

	public ReflectiveInvoker4(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
	{
		super(typeName.mValue, methodName.mValue, new java.lang.Class[]
		{
			com.belnevo.sfxnet.System.Object.class,
			com.belnevo.pelvorix.server.internal.CommandUIArgs.class
		});
	}

	/**
	 * Arguments must match the bound (Object, CommandUIArgs) signature; failures surface as
	 * InvocationException.
	 */
	public void invoke(java.lang.Object... args) throws com.belnevo.sfxnet.internal.InvocationException
	{
		invokeTarget(args);
	}

	public com.belnevo.sfxnet.System.Object copy()
	{
		return new com.belnevo.pelvorix.server.internal.ReflectiveInvoker4(this);
	}

}
