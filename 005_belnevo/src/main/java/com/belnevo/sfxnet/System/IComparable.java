package com.belnevo.sfxnet.System;

public interface IComparable
{
	/**
	 * Enum's implementation returns -1, 0 or 1, and 1 for null.
	 */
	Int32 compareTo2(Object obj);


	/** The Java Comparable of a runtime IComparable: a boxed runtime value as its Java value, another one comparing through compareTo2. */
	static java.lang.Comparable toComparable(IComparable value)
	{
		java.lang.Object api = com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(value);
		if (value == null || api instanceof java.lang.Comparable)
			return (java.lang.Comparable) api;
		return other -> value.compareTo2(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(other)).mValue;
	}
}
