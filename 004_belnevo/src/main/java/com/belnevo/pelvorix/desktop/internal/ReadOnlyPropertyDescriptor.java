package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;

/**
 * Property descriptor of a data provider's column that is always read-only: the subclass gives the
 * column's type (getType) and reads the value from the provider's current row (normalize). Set and
 * reset do nothing, and nothing can be reset or serialized. No component type is reported.
 */
public abstract class ReadOnlyPropertyDescriptor extends PropertyDescriptor
{
	private static final long serialVersionUID = 1L;

	protected ReadOnlyPropertyDescriptor(String name)
	{
		// No attributes are attached.
		super(name, (Attribute[])null);
	}

	public abstract Type getType();

	public abstract Object normalize(Object component);

	public Type getPropertyType() { return getType(); }

	public Object getValue(Object component) { return normalize(component); }

	// A column carries no description attribute.
	public String getDescription() { return String.Empty; }

	public Type getComponentType()
	{
		return (Type)null;
	}

	public Boolean getIsReadOnly()
	{
		return new Boolean(true);
	}

	public Boolean canResetValue(Object component)
	{
		return new Boolean(false);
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

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
}
