package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

import java.lang.reflect.ParameterizedType;

/**
 * The type arguments of generic classes at run time (.NET's typeof(T) inside a generic class),
 * read from the generic superclass an object's class declares.
 */
public final class GenericTypes
{
	private GenericTypes()
	{
	}

	/**
	 * The class given as the first type argument of the nearest generic superclass of the object's
	 * class (for a LegendBoxCtrl, which extends MenuContainer_1&lt;LegendBoxForm&gt;, LegendBoxForm), or
	 * null when no superclass is given a class as type argument.
	 */
	public static Type typeArgumentOf(java.lang.Object obj)
	{
		for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass())
		{
			java.lang.reflect.Type s = c.getGenericSuperclass();
			if (s instanceof ParameterizedType)
			{
				java.lang.reflect.Type arg = ((ParameterizedType)s).getActualTypeArguments()[0];
				if (arg instanceof Class)
					return Type.of((Class<?>)arg);
			}
		}
		return null;
	}
}
