/*
 * Type converter that lets an ImageBorder be described as an InstanceDescriptor of its constructor
 * taking an ImageBorderType, with the border's Type property as the single argument. Requests for
 * any other target type go to the base TypeConverter. It also declares property support and
 * returns the value's properties from TypeDescriptor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.PropertyAttribute;
import com.belnevo.sfxnet.internal.TypeDescriptor;

public class ImageBorderTypeConverter extends TypeConverter
{
	@Override
	public Boolean canConvertTo(TypeDescriptorContext context, Type type)
	{
		// Reports true exactly for the target type that convertTo handles itself, so the two
		// checks must stay in step.
		if (Type.areEqual(type, Type.typeOf(InstanceDescriptor.class)).mValue)
		{
			return new Boolean(true);
		}
		return super.canConvertTo(context, type);
	}

	@Override
	public Object convertTo(TypeDescriptorContext context, CultureInfo culture, Object value, Type type)
	{
		// value must be non-null, or getNetType throws a NullPointerException, and its type must
		// expose a property named Type whose value fits the ImageBorderType.Underlying constructor
		// parameter.
		if (Type.areEqual(type, Type.typeOf(InstanceDescriptor.class)).mValue)
		{
			// describes the border through its constructor taking the border type
			Object borderType = value.getNetType().getProperty("Type").getValue(value, (Object[]) null);
			ConstructorInfo constructor = Type.typeOf(ImageBorder.class).getConstructor(new Type[] { Type.typeOf(ImageBorderType.Underlying.class) });
			return new InstanceDescriptor(constructor, Array.wrap(new Object[] { borderType }), new Boolean(false));
		}
		return super.convertTo(context, culture, value, type);
	}
	
	public PropertyDescriptorCollection getProperties(TypeDescriptorContext context, Object value, PropertyAttribute[] attributes)
	{
		// Ignores context and filters the value's properties by the given attributes.
		return TypeDescriptor.getProperties(value, attributes);
	}
	
	public Boolean getPropertiesSupported(TypeDescriptorContext context)
	{
		return new Boolean(true);
	}

	public static Assembly GetAssembly()
	{
		// Returns the adornments assembly, unlike the PelvoRix_WebForms result of the other
		// classes here.
		return new PelvoRix_WebForms_Adornments();
	}
}
