/*
 * Base class for property descriptors that cannot be written. Subclasses supply the property type
 * through getWrappedType and the value through rejectValue. The base reports the property as
 * read-only, refuses reset and serialization, and quietly ignores sets. The lowercase members
 * forward to the capitalized ones or to the abstract methods.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;

public abstract class ReadOnlyDescriptor extends PropertyDescriptor
{
	protected ReadOnlyDescriptor(String name)
	{
		// No attributes are attached to the descriptor.
		super(name, (Attribute[])null);
	}

	public abstract Type getWrappedType();

	/**
	 * Whatever this returns is what getValue returns for the component.
	 */
	public abstract Object rejectValue(Object component);

	public Type getPropertyType() { return getWrappedType(); }

	public Object getValue(Object component) { return rejectValue(component); }

	public Boolean canResetValue(Object component) { return CanResetValue(component); }

	public void resetValue(Object component) { ResetValue(component); }

	public void setValue(Object o, Object value) { SetValue(o, value); }

	public Boolean shouldSerializeValue(Object component) { return ShouldSerializeValue(component); }

	public Type getComponentType()
	{
		// No component type is reported.
		return (Type)null;
	}

	public Boolean getIsReadOnly()
	{
		return new Boolean(true);
	}

	/**
	 * Reset is never offered, and ResetValue does nothing if it is called anyway.
	 */
	public Boolean CanResetValue(Object component)
	{
		return new Boolean(false);
	}

	public void ResetValue(Object component)
	{
	}

	/**
	 * Setting a value does nothing and throws nothing, so the component is left unchanged.
	 */
	public void SetValue(Object o, Object value)
	{
	}

	public Boolean ShouldSerializeValue(Object component)
	{
		// Serialization is never requested for this property.
		return new Boolean(false);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
