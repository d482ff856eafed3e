/*
 * Type converter that adds one target type, InstanceDescriptor, and describes a value by its
 * class's parameterless constructor with no arguments. Every other target type is handled by the
 * base TypeConverter.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;

public class FiTypeConverter extends com.belnevo.sfxnet.internal.TypeConverter
{
	@Override
	public com.belnevo.sfxnet.System.Boolean canConvertTo(com.belnevo.sfxnet.internal.TypeDescriptorContext context, com.belnevo.sfxnet.System.Type type)
	{
		// Reports InstanceDescriptor as supported regardless of the context passed in.
		if (com.belnevo.sfxnet.System.Type.equal(type, com.belnevo.sfxnet.System.Type.fromClass(com.belnevo.sfxnet.internal.InstanceDescriptor.class)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return super.canConvertTo(context, type);
	}
	@Override
	public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.internal.TypeDescriptorContext context, com.belnevo.sfxnet.System.Globalization.CultureInfo cultureInfo, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Type type)
	{
		if (com.belnevo.sfxnet.System.Type.equal(type, com.belnevo.sfxnet.System.Type.fromClass(com.belnevo.sfxnet.internal.InstanceDescriptor.class)).mValue)
		{
			// Looks up the constructor with an empty parameter list on the value's runtime type,
			// then wraps it with a null argument collection and false as the last flag.
			com.belnevo.sfxnet.internal.ConstructorInfo tn = value.GetType().getConstructor(com.belnevo.sfxnet.System.Type.emptyTypes);
			return (com.belnevo.sfxnet.System.Object)new com.belnevo.sfxnet.internal.InstanceDescriptor(tn, (com.belnevo.sfxnet.internal.ICollection)null, new com.belnevo.sfxnet.System.Boolean(false));
		}
		return super.convertTo(context, cultureInfo, value, type);
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Adornments();
	}
}
