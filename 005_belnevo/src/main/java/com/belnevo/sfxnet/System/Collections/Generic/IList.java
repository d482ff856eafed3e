package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * .NET's generic IList&lt;T&gt;: a counted collection of T whose items have positions (get, set,
 * insert); all of it is IGenericList's. Resolver gives the API objects of an internal list.
 */
public interface IList<T> extends ICollection<T>, com.belnevo.sfxnet.internal.IGenericList<T>
{
	class Resolver
	{
		/** A new Java list holding the API object of each item, in order; null for a null list. */
		@SuppressWarnings("rawtypes")
		public static java.util.List getAPIList(IList<?> list, ObjectResolver resolver)
		{
			if (list == null)
				return null;
			java.util.List<java.lang.Object> result = new java.util.ArrayList<java.lang.Object>();
			for (int i = 0; i < list.getCount().mValue; i++)
				result.add(resolver.getApiObject(list.get(new Int32(i))));
			return result;
		}

		@SuppressWarnings("rawtypes")
		public static java.util.List toList(IList<?> list, ObjectResolver resolver)
		{
			return getAPIList(list, resolver);
		}
	}
}
