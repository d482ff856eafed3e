/*
 * Type converter that can describe any value as an InstanceDescriptor built from its type's
 * parameterless constructor, and hands every other conversion to the base TypeConverter.
 * canConvertTo and convertTo test the destination type the same way, so they agree on which
 * requests this class serves.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeConverter;

public class InstanceDescriptorConverter extends TypeConverter
{
	@Override
	public Boolean canConvertTo(TypeDescriptorContext context, Type destinationType)
	{
		if (Type.areEqual(destinationType, (Type.fromClass(InstanceDescriptor.class))).mValue)
			return new com.belnevo.sfxnet.System.Boolean(true);
		return super.canConvertTo(context, destinationType);
	} // InstanceDescriptorConverter method


	@Override
	public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
	{
		if (Type.areEqual(destinationType, (Type.fromClass(InstanceDescriptor.class))).mValue)
		{
			// Describe the value through its parameterless constructor
			ConstructorInfo provider = value.getNetType().getConstructor(Type.EmptyTypes);
			// No constructor arguments are passed because the chosen constructor takes none, so
			// the descriptor carries none of the value's current state.
			return new InstanceDescriptor(provider, (ICollection) null, new com.belnevo.sfxnet.System.Boolean(false));
		} // if
		// Any other destination type is resolved by the base converter.
		return super.convertTo(context, culture, value, destinationType);
	} // InstanceDescriptorConverter method

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Maps();
	} // InstanceDescriptorConverter method

} // InstanceDescriptorConverter class
