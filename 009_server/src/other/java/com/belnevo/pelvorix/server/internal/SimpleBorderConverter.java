/*
 * Converts values to one extra destination type, fi, on top of what its base class MemoryStream
 * handles. b reports fi as supported, and a turns a border into an fi built from a border-type
 * argument and, when the colour is not empty, a Color argument. Every other destination type goes
 * to the base class. c answers true for any context, and the three-argument a hands value and
 * attributes to eb.a, ignoring context.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorderType;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.nq;

public class SimpleBorderConverter extends com.belnevo.sfxnet.internal.MemoryStream
{
	@Override
	public com.belnevo.sfxnet.System.Boolean b(com.belnevo.sfxnet.internal.jh context, Type destinationType)
	{
		// When destinationType equals the fi type this returns true; anything else gets the base
		// class's notEqual result.
		if (Type.equal(destinationType, Type.fromClass(com.belnevo.sfxnet.internal.fi.class)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return super.notEqual(context, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.internal.jh context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
	{
		// Describe the border as a call to one of the SimpleBorder constructors.
		if (Type.equal(destinationType, Type.fromClass(com.belnevo.sfxnet.internal.fi.class)).mValue)
		{
			// The strings Type and Color select the two things read from value; a null value fails
			// at GetType, and the second result is cast to Color, so anything else there throws
			// ClassCastException.
			com.belnevo.sfxnet.System.Object obj_ = value.GetType().L(new com.belnevo.sfxnet.System.String("Type")).a(value, (com.belnevo.sfxnet.System.Object[])null);
			Color color_ = (Color)value.GetType().L(new com.belnevo.sfxnet.System.String("Color")).a(value, (com.belnevo.sfxnet.System.Object[])null);
			color_ = color_.copyColor();
			// An empty colour leaves only the border type in the argument array; otherwise the
			// array holds the type and the colour, matching the Type list passed to a just before.
			if (color_.isEmpty().mValue)
			{
				com.belnevo.sfxnet.internal.fc constructor_ = Type.fromClass(SimpleBorder.class).a(new Type[] {Type.fromClass(SimpleBorderType.Underlying.class)});
				return new com.belnevo.sfxnet.internal.fi(constructor_, Array.c(new com.belnevo.sfxnet.System.Object[] {obj_}));
			}
			com.belnevo.sfxnet.internal.fc constructor_ = Type.fromClass(SimpleBorder.class).a(new Type[] {Type.fromClass(SimpleBorderType.Underlying.class), Type.fromClass(Color.class)});
			return new com.belnevo.sfxnet.internal.fi(constructor_, Array.c(new com.belnevo.sfxnet.System.Object[] {obj_, color_}));
		}
		return super.a(context, culture, value, destinationType);
	}

	public com.belnevo.sfxnet.System.Boolean c(com.belnevo.sfxnet.internal.jh context)
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public PropertyDescriptorCollection a(com.belnevo.sfxnet.internal.jh context, com.belnevo.sfxnet.System.Object value, nq[] attributes)
	{
		return com.belnevo.sfxnet.internal.eb.a(value, attributes);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Adornments();
	}
}
