/*
 * Converts chart Y axes for a type-descriptor framework. An axis becomes either the text "Main" or
 * another label, or an InstanceDescriptor that rebuilds it through its Int32 constructor, and text
 * becomes an axis again. convertFrom and getStandardValues both read the edited object from the
 * context as a SeriesAttributes owned by a Chart, so parsed and listed axes come from that same
 * chart. Without a context, convertFrom builds a detached AxisY instead. Unsupported types fall
 * through to the base converter.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Converts Axis values to String or InstanceDescriptor, and converts back from String only.
 */
public class AxisTypeConverter extends com.belnevo.sfxnet.internal.TypeConverterBase implements Serializable {
	private static final long serialVersionUID = 971691851L;

	public AxisTypeConverter(final Type t) {
		super(t);
	}

	@Override
	public Boolean canConvertTo(final TypeDescriptorContext context, final Type destinationType) {
		if (Type.equal(destinationType, Type.fromClass(String.class)).mValue)
			return new Boolean(true);
		if (Type.equal(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue)
			return new Boolean(true);
		return super.canConvertTo(context, destinationType);
	}

	@Override
	public Object convertTo(final TypeDescriptorContext context, final CultureInfo culture, final Object value, final Type destinationType) {
		if (Type.equal(destinationType, Type.fromClass(String.class)).mValue)
			return ((Axis)value).getAxisIndex().mValue == 1 ? value.n() : new String("Main");
		if (Type.equal(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue)
			return new InstanceDescriptor(value.GetType().getConstructor(new Type[]{Type.fromClass(Int32.class)}), Array.fromArray((java.lang.Object)new Object[]{((Axis)value).getAxisIndex()}));
		return super.convertTo(context, culture, value, destinationType);
	}

	@Override
	public Boolean canConvertFrom(final TypeDescriptorContext context, final Type sourceType) {
		if (Type.equal(sourceType, Type.fromClass(String.class)).mValue)
			return new Boolean(true);
		return super.canConvertFrom(context, sourceType);
	}

	@Override
	public Object convertFrom(final TypeDescriptorContext context, final CultureInfo culture, final Object value) {
		String sValue = null;
		if (value instanceof String)
			sValue = (String)value;
		if (String.notEqual(sValue, null).mValue) {
			// "Main" selects the primary Y axis, any other text the secondary one
			if (Object.notEqual(context, null).mValue) {
				// The result of context.getInstance() must be a SeriesAttributes whose owner is a Chart, or
				// these casts throw ClassCastException.
				final SeriesAttributes sa = (SeriesAttributes)context.getInstance();
				final Chart chart = (Chart)sa.getOwner();
				// This uses startsWith, not equality: "MainAxis" also picks the pane's Y axis,
				// while "Secondary" falls through to the chart's second Y axis.
				if (sValue.startsWith(new String("Main")).mValue)
					return sa.getPane().getAxisY();
				return chart.getSecondAxisY();
			} else {
				final AxisY axe = new AxisY();
				// Without a context the axis is detached: text starting with "Main" gives index 0,
				// and any other text gives index 1.
				axe.setAxisIndex((sValue.startsWith(new String("Main")).mValue ? new Int32(0) : new Int32(1)).copy());
				return axe;
			}
		}
		return super.convertFrom(context, culture, value);
	}

	public TypeConverter.StandardValuesCollection getStandardValues(final TypeDescriptorContext context) {
		// Unlike in convertFrom, context is not checked here, so a null context throws
		// NullPointerException on this line.
		final SeriesAttributes sa = (SeriesAttributes)context.getInstance();
		final Chart chart = (Chart)sa.getOwner();
		Array values = null;
		// Pane 0 offers the chart's primary and second Y axes; any other pane offers only its own
		// Y axis, so a pane with index 2 lists one entry.
		if (Int32.equal(sa.getPane().getIndex(), new Int32(0)).mValue)
			values = Array.fromArray((java.lang.Object)new AxisY[]{chart.getAxisY(), chart.getSecondAxisY()});
		else
			values = Array.fromArray((java.lang.Object)new AxisY[]{sa.getPane().getAxisY()});
		return new TypeConverter.StandardValuesCollection(values);
	}

	public Boolean getStandardValuesSupported(final TypeDescriptorContext context) {
		return new Boolean(true);
	}

	private void writeObject(final ObjectOutputStream out) throws IOException {
		// The serialized form is one zero byte; readObject reads it back and ignores it, and this
		// class declares no instance fields to store.
		out.write(0);
	}

	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		final int flags = in.readByte();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
}
