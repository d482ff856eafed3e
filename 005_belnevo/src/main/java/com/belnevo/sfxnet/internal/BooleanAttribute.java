package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * A yes/no attribute of a property, under the name the desktop list-item descriptor gives it:
 * there it says that a change of the item's own properties is a change of its parent property
 * (.NET NotifyParentPropertyAttribute).
 */
public class BooleanAttribute extends Attribute
{
	private final boolean value;

	public BooleanAttribute(Boolean value)
	{
		this.value = value.mValue;
	}

	public Boolean getValue()
	{
		return new Boolean(this.value);
	}
}
