/*
 * Type converter that adds conversion to InstanceDescriptor and leaves every other destination
 * type to the base TypeConverter.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class CustomTypeConverter extends TypeConverter
{
	/**
	 * Answers true for InstanceDescriptor without looking at the context.
	 */
	@Override
	public com.belnevo.sfxnet.System.Boolean canConvertTo(TypeDescriptorContext context, Type destinationType)
	{
		if (Type.opEquality(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(true);
		}

		return super.canConvertTo(context, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture,
		com.belnevo.sfxnet.System.Object value, Type destinationType)
	{
		// For InstanceDescriptor, describes value by its type's constructor with no parameters,
		// with null arguments and false as the last argument; value must be non-null because its
		// type is read first.
		if (Type.opEquality(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue)
		{
			ConstructorInfo values = value.getNetType().getConstructor(Type.EMPTY_TYPES);

			return new InstanceDescriptor(values, null, false);
		}

		return super.convertTo(context, culture, value, destinationType);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
