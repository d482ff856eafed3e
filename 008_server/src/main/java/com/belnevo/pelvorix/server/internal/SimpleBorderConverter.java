/*
 * Converts a border value into an InstanceDescriptor, a constructor plus the arguments that
 * rebuild the value; every other target goes to the base TypeConverter. convertTo reads the
 * value's Type and Color properties by name. It picks the one-argument SimpleBorder constructor
 * for an empty color and the two-argument one otherwise. getProperties and supportsProperties
 * expose the value's properties through TypeDescriptor.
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
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class SimpleBorderConverter extends TypeConverter {
	@Override
	public com.belnevo.sfxnet.System.Boolean canConvertTo(TypeDescriptorContext context, Type destType) {
		// Only InstanceDescriptor is added as a target; any other type is answered as the base
		// converter does.
		if (Type.opEquality(destType, Type.typeOf(InstanceDescriptor.class)).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return super.canConvertTo(context, destType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture,
			com.belnevo.sfxnet.System.Object value, Type destType) {
		if (Type.opEquality(destType, Type.typeOf(InstanceDescriptor.class)).mValue) {
			// Properties are looked up by name on the value's runtime type, so a null value throws
			// NullPointerException here.
			com.belnevo.sfxnet.System.Object sbType = value.getNetType().getProperty("Type").getValue(value, null);
			Color color = (Color) value.getNetType().getProperty("Color").getValue(value, null);
			// The descriptor receives a copy, not the Color object the property returned.
			color = color.copy();
			// An empty color is left out of the arguments, so the descriptor carries only the
			// border type.
			if (color.isEmpty().mValue) {
				ConstructorInfo ci = Type.typeOf(SimpleBorder.class)
						.getConstructor(new Type[] { Type.typeOf(SimpleBorderType.Underlying.class) });
				return new InstanceDescriptor(ci, Array.fromArray(new com.belnevo.sfxnet.System.Object[] { sbType }));
			}
			ConstructorInfo ci = Type.typeOf(SimpleBorder.class).getConstructor(
					new Type[] { Type.typeOf(SimpleBorderType.Underlying.class), Type.typeOf(Color.class) });
			return new InstanceDescriptor(ci,
					Array.fromArray(new com.belnevo.sfxnet.System.Object[] { sbType, color }));
		}
		return super.convertTo(context, culture, value, destType);
	}

	public PropertyDescriptorCollection getProperties(TypeDescriptorContext context,
			com.belnevo.sfxnet.System.Object value, Attribute[] attributes) {
		return TypeDescriptor.getProperties(value, attributes);
	}

	public boolean supportsProperties(TypeDescriptorContext context) {
		return true;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Adornments();
	}
}
