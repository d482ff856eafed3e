/*
 * Type converter that adds one extra conversion target, the bj type, and hands every other target
 * to TypeConverter. For bj it gets borderType by passing the name "Type" and the value through the
 * value's runtime Type. It then pairs that result with a ConstructorInfo for ImageBorder to build
 * the bj object. The remaining overrides delegate to cx or return true unconditionally.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorInfo;

public class ImageBorderConverter extends TypeConverter {
	@Override
	public boolean b(com.belnevo.sfxnet.internal.by context, Type destinationType) {
		return (destinationType == Type.fromClass(com.belnevo.sfxnet.internal.bj.class)) || super.b(context, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.internal.by context, CultureInfo culture,
			com.belnevo.sfxnet.System.Object value, Type destinationType) {
		Object fResult;
		// A null value throws NullPointerException at GetType. The bj is built from the
		// ConstructorInfo got with a one-element ImageBorderType.Underlying parameter list, a
		// one-element argument array holding borderType, and false.
		if (destinationType == Type.fromClass(com.belnevo.sfxnet.internal.bj.class)) {
			com.belnevo.sfxnet.System.Object borderType = value.GetType().bP("Type").b(value, null);
			ConstructorInfo ctor = Type.fromClass(ImageBorder.class).c(new Type[] {Type.fromClass(ImageBorderType.Underlying.class)});
			fResult = new com.belnevo.sfxnet.internal.bj(ctor,
					Array.fromArray(new com.belnevo.sfxnet.System.Object[] {borderType}), false);
		} else {
			fResult = super.a(context, culture, value, destinationType);
		}
		return (com.belnevo.sfxnet.System.Object) fResult;
	}

	public PropertyDescriptorCollection a(com.belnevo.sfxnet.internal.by context,
			com.belnevo.sfxnet.System.Object value, Attribute[] attributes) {
		return com.belnevo.sfxnet.internal.cx.a(value, attributes);
	}

	/**
	 * Returns true for every context, including null.
	 */
	public boolean b(com.belnevo.sfxnet.internal.by context) {
		return true;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Adornments_8();
	}
}
