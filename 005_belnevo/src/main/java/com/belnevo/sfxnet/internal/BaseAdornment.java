package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Object;

/**
 * Base of the version-8 server's persistable reference objects (lines, point attributes, axis sections, borders):
 * a copy is made in the names those classes override, _initializeValueTypeFields (the copy remakes its own value
 * fields) and _shallowCopyFrom (the copy takes the original's fields). The base has no fields of its own.
 */
public class BaseAdornment extends Object
{
	/** Remakes this object's own value fields; each subclass remakes its own after calling it. */
	public void _initializeValueTypeFields()
	{
	}

	/** Takes the source's fields and returns this; each subclass copies its own after calling it. */
	public Object _shallowCopyFrom(Object source)
	{
		return this;
	}

	/** Resets the fields to their defaults, as the desktop adornments name the step; the base has none. */
	public void reset()
	{
	}

	@Override
	public void initializeClone()
	{
		_initializeValueTypeFields();
	}

	@Override
	public Object finishCloneFrom(Object source)
	{
		return _shallowCopyFrom(source);
	}
}
