package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;

/**
 * Describes a field of a data provider's rows by name and type only, as the crosstab provider
 * lists its columns. It reads no component: a row already holds the field's value, so getValue
 * gives back what it is given, and nothing can be set, reset or serialized.
 */
public class NamedPropertyDescriptor extends PropertyDescriptor
{
	private static final long serialVersionUID = 1L;

	private final Type type;

	public NamedPropertyDescriptor(String name, Type type)
	{
		super(name, (Attribute[])null);
		this.type = type;
	}

	public Type getComponentType()
	{
		return (Type)null;
	}

	public Type getPropertyType()
	{
		return this.type;
	}

	public Boolean getIsReadOnly()
	{
		return new Boolean(true);
	}

	public Boolean canResetValue(Object component)
	{
		return new Boolean(false);
	}

	public Object getValue(Object component)
	{
		return component;
	}

	public void resetValue(Object component)
	{
	}

	public void setValue(Object component, Object value)
	{
	}

	public Boolean shouldSerializeValue(Object component)
	{
		return new Boolean(false);
	}
}
