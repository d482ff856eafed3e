package com.belnevo.server.internal.data;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;

/**
 * A read-only field of data rows: the subclass reads the value from a row (getValue). The value may
 * be of any type; set and reset do nothing, nothing is reset or serialized, and no component type
 * is reported.
 */
public abstract class DataPropertyDescriptor extends PropertyDescriptor
{
	private static final long serialVersionUID = 1L;

	protected DataPropertyDescriptor(com.belnevo.sfxnet.System.String name, Attribute[] attributes)
	{
		super(name, attributes);
	}

	public Type getPropertyType()
	{
		return Type.typeOf(com.belnevo.sfxnet.System.Object.class);
	}

	public Type getComponentType()
	{
		return (Type)null;
	}

	public Boolean getIsReadOnly()
	{
		return new Boolean(true);
	}

	public Boolean canResetValue(com.belnevo.sfxnet.System.Object component)
	{
		return new Boolean(false);
	}

	public void resetValue(com.belnevo.sfxnet.System.Object component)
	{
	}

	public void setValue(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.Object value)
	{
	}

	public Boolean shouldSerializeValue(com.belnevo.sfxnet.System.Object component)
	{
		return new Boolean(false);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8_Lib();
	}
}
