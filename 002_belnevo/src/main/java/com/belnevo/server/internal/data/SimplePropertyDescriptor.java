package com.belnevo.server.internal.data;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;

/**
 * A read-only field of a data provider's rows, known by its name and value type: the subclass reads
 * the value from a row (getValue).
 */
public abstract class SimplePropertyDescriptor extends DataPropertyDescriptor
{
	private static final long serialVersionUID = 1L;

	private Type propertyType = null;

	protected SimplePropertyDescriptor(String name, Type type)
	{
		super(new com.belnevo.sfxnet.System.String(name), (Attribute[])null);
		this.propertyType = type;
	}

	@Override
	public Type getPropertyType()
	{
		return this.propertyType;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8_Lib();
	}
}
