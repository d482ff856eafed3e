package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Whether a property is shown in a property browser (.NET BrowsableAttribute): a designer that
 * shadows a property under another name sets it to true on the copy it shows.
 */
public class FlagAttribute extends BooleanAttribute
{
	public FlagAttribute(boolean value)
	{
		super(new Boolean(value));
	}
}
