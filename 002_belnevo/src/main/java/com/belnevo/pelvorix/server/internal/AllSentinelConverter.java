/*
 * Integer values pass through the base type converter except for the "All" handling. convertFrom
 * turns an empty string or the exact text "All" into a boxed -1 before the base sees it. When the
 * target is String, convertTo unboxes the value as Int32 and writes "All" for any negative number,
 * or the number formatted with the given culture otherwise. canConvertTo lists String as a target
 * so that callers reach this branch. Of the negative values, only -1 survives a round trip: -7
 * becomes "All", which reads back as -1.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * Converts integer values to and from strings; an empty string or "All" stands for -1,
 * and any negative value is shown as "All".
 */
public final class AllSentinelConverter extends com.belnevo.sfxnet.internal.TypeConverterBase
{
    @Override
    public com.belnevo.sfxnet.System.Boolean canConvertTo(com.belnevo.sfxnet.internal.TypeDescriptorContext context, Type destinationType)
    {
        return new com.belnevo.sfxnet.System.Boolean(Type.opEquality(destinationType, Type.fromClass(com.belnevo.sfxnet.System.String.class)).mValue
                || super.canConvertTo(context, destinationType).mValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.internal.TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
    {
        String stringValue = (value instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.fromObject(value) : null;
        // Only a String value gets this check. Null, non-string values and strings such as "all"
        // go to the base converter, because the comparison with "All" is exact.
        return ((stringValue != null) && ((com.belnevo.sfxnet.System.String.length(stringValue) == 0) || com.belnevo.sfxnet.System.String.op_Equality(stringValue, "All"))) ? Int32.box(-1) : super.convertFrom(context, culture, value);

    }

    @Override
    public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.internal.TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
    {
        int tempValue = 0;
        // Other destination types go to the base without the value being unboxed.
        return Type.opEquality(destinationType, Type.fromClass(com.belnevo.sfxnet.System.String.class)).mValue ? com.belnevo.sfxnet.System.String.box( (tempValue = Int32.unbox(value)) < 0 ?  "All" : Int32.box(tempValue).toString(culture) ) : super.convertTo(context, culture, value, destinationType);
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
