/*
 * Converts ChartDateValue instances to and from strings and instance descriptors, using
 * DoubleConverter's double conversion for the numeric part. A string is parsed to a double and
 * wrapped in a ChartDateValue. In the other direction, the value's double is formatted, or a
 * hidden value gives an empty string. The InstanceDescriptor form names the value type's
 * constructor that takes one double, together with that double.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DoubleConverter;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class ChartValueConverter extends DoubleConverter
{
    @Override
    public com.belnevo.sfxnet.System.Boolean canConvertTo(final TypeDescriptorContext context, final Type type) {
        // Adds InstanceDescriptor to the base converter's targets, so that canConvertTo agrees
        // with the InstanceDescriptor branch of convertTo.
        return new com.belnevo.sfxnet.System.Boolean(Type.opEquality(type, Type.typeOf(InstanceDescriptor.class)).mValue || super.canConvertTo(context, type).mValue);
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(final TypeDescriptorContext context, final CultureInfo cultureInfo, final com.belnevo.sfxnet.System.Object o) {
        // Only String inputs are handled here; any other input, including null, goes to the base
        // converter unchanged.
        final String s = (o instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.unbox(o) : null;
        com.belnevo.sfxnet.System.Object instance = null;
        if (s != null) {
            // An empty string yields an empty value
            if (com.belnevo.sfxnet.System.String.getLength(s) == 0) {
                instance = new ChartDateValue();
            }
            else {
                // A non-empty string is parsed by DoubleConverter with the given culture, so any
                // string the parser rejects fails there; for example, "2.5" under an invariant
                // culture becomes a ChartDateValue built from 2.5.
                instance = new ChartDateValue(com.belnevo.sfxnet.System.Double.unbox(super.convertFrom(context, cultureInfo, o)));
            }
        }
        else {
            instance = super.convertFrom(context, cultureInfo, o);
        }
        return instance;
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object convertTo(final TypeDescriptorContext context, final CultureInfo cultureInfo, final com.belnevo.sfxnet.System.Object o, final Type type) {
        Object instance = null;
        if (Type.opEquality(type, Type.typeOf(com.belnevo.sfxnet.System.String.class)).mValue) {
            // The cast requires o to be a ChartDateValue; any other object throws
            // ClassCastException.
            final ChartDateValue chartDateValue = (ChartDateValue)o;
            // A hidden value converts to an empty string without consulting the base converter;
            // any other value has its double formatted by DoubleConverter with the given culture.
            instance = com.belnevo.sfxnet.System.String.valueOf(chartDateValue.isHidden() ? "" : com.belnevo.sfxnet.System.String.unbox(super.convertTo(context, cultureInfo, com.belnevo.sfxnet.System.Double.box(ChartDateValue.toDouble(chartDateValue)), type)));
        }
        else if (Type.opEquality(type, Type.typeOf(InstanceDescriptor.class)).mValue) {
            // The descriptor pairs the runtime type's constructor that takes one Double with the
            // value's double as its single argument, so calling that constructor re-creates the
            // value.
            instance = new InstanceDescriptor(o.GetType().getConstructor(new Type[] { Type.typeOf(com.belnevo.sfxnet.System.Double.class) }), Array.fromArray(new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box(ChartDateValue.toDouble((ChartDateValue)o)) }));
        }
        else {
            instance = super.convertTo(context, cultureInfo, o, type);
        }
        return (com.belnevo.sfxnet.System.Object)instance;
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
