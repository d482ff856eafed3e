package com.belnevo.sfxnet.internal;

/**
 * A delegate for a static method that compares two items (.NET Comparison&lt;T&gt;: less than zero,
 * zero or more than zero), found by the name of its class and its own name (which must be unique
 * there).
 */
public class ComparisonDelegate<T> extends MethodDelegate implements java.util.Comparator<T>
{
	public ComparisonDelegate(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName, parametersOf(typeName, methodName));
	}

	public int compare(T x, T y)
	{
		return (java.lang.Integer) invokeTarget(x, y);
	}
}
