/*
 * Type converter for image borders that can describe a border as a constructor call. Asked for an
 * InstanceDescriptor, it reads the value's Type property by reflection and pairs it with the
 * ImageBorder constructor taking an ImageBorderType.Underlying. Other target types fall through to
 * TypeConverter. It also reports property support and forwards property lookup to TypeDescriptor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ImageBorderConverter extends TypeConverter implements Serializable
{
	@Override
	public com.belnevo.sfxnet.System.Boolean canConvertTo(TypeDescriptorContext context, Type type)
	{
		// InstanceDescriptor is always accepted; any other target type is left to TypeConverter.
		if (Type.areEqual(type, Type.fromClass(InstanceDescriptor.class)).mValue)
			return new com.belnevo.sfxnet.System.Boolean(true);
		else
			return super.canConvertTo(context, type);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo info, com.belnevo.sfxnet.System.Object value, Type type)
	{
		if (Type.areEqual(type, Type.fromClass(InstanceDescriptor.class)).mValue)
		{
			// value must not be null, because getNetType is called on it; the Type property is
			// read with no index arguments, and its result becomes the sole constructor argument.
			com.belnevo.sfxnet.System.Object obj = value.getNetType().getPropertyInfo(new com.belnevo.sfxnet.System.String("Type")).getValue(value, (com.belnevo.sfxnet.System.Object[]) null);
			// The argument array built next has one element to match this one-parameter
			// constructor.
			ConstructorInfo constructorInfo = Type.fromClass(ImageBorder.class).getConstructor(new Type[]{Type.fromClass(ImageBorderType.Underlying.class)});
			return new InstanceDescriptor(constructorInfo, Array.fromArray((Object) new com.belnevo.sfxnet.System.Object[]{obj}), new com.belnevo.sfxnet.System.Boolean(false));
		}
		else
			return super.convertTo(context, info, value, type);
	}

	/**
	 * The context is ignored, so the result depends only on the value and the attribute filter.
	 */
	public PropertyDescriptorCollection getProperties(TypeDescriptorContext context, com.belnevo.sfxnet.System.Object value, Attribute[] attributes)
	{
		return TypeDescriptor.getProperties(value, attributes);
	}

	/**
	 * Returns true for any context, telling callers that getProperties above is available.
	 */
	public com.belnevo.sfxnet.System.Boolean supportsProperties(TypeDescriptorContext context)
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Adornments();
	}

	private static final long serialVersionUID = 1183314771L;

	/**
	 * Only a marker byte is written, since the converter holds no instance fields of its own.
	 */
	private void writeObject(ObjectOutputStream objectoutputstream) throws IOException
	{
		objectoutputstream.write(0);
	}

	private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException
	{
		objectinputstream.readByte();
	}
}
