package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Marks a property as one a data binding may use, or not (.NET's BindableAttribute).
 */
public class BindableAttribute extends Attribute
{
	private final boolean bindable;

	public BindableAttribute(Boolean bindable)
	{
		this.bindable = bindable.mValue;
	}

	public Boolean isBindable()
	{
		return new Boolean(this.bindable);
	}
}
