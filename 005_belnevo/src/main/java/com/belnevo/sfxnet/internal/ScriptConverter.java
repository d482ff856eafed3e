package com.belnevo.sfxnet.internal;

import java.util.Map;

/**
 * Writes objects of some classes for ScriptEncoder in its own way (.NET JavaScriptConverter): an
 * object the converter supports goes out as the object of the members serialize gives.
 */
public abstract class ScriptConverter extends com.belnevo.sfxnet.System.Object
{
	/** The classes whose objects this converter writes (subclasses included). */
	public abstract Class<?>[] getSupportedTypes();

	/** The members (name and value) the object is written with, in order. */
	public abstract Map<String, Object> serialize(Object obj, ScriptEncoder encoder);

	public boolean supports(Object obj)
	{
		for (Class<?> type : getSupportedTypes())
			if (type.isInstance(obj))
				return true;
		return false;
	}
}
