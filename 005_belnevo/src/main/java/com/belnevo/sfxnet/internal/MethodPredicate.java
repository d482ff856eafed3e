package com.belnevo.sfxnet.internal;

/**
 * A delegate for a static method that takes one item and says whether it is kept (.NET
 * Predicate&lt;T&gt;), found by the name of its class and its own name.
 */
public class MethodPredicate<T> extends MethodDelegate
{
	public MethodPredicate(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName, new Class[] { java.lang.Object.class });
	}

	public boolean invoke(java.lang.Object[] args)
	{
		return (java.lang.Boolean) invokeTarget(args);
	}
}
