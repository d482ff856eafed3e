/*
 * Strings become Doubles and Doubles become strings, both in the given culture or the current one
 * when it is null; every other source or target type goes to TypeConverterBase.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

/**
 * .NET's DoubleConverter: text read as a number in the given culture (the current one when none
 * is given) becomes a Double, and a Double is written as text in that culture.
 */
public class DoubleConverter extends TypeConverterBase
{
    @Override
    public Boolean canConvertFrom(TypeDescriptorContext context, Type sourceType)
    {
        // && binds tighter than ||, so a String source type is accepted here and any other, or
        // null, is left to the base class.
        return new Boolean(sourceType != null && sourceType.getRuntimeClass() == com.belnevo.sfxnet.System.String.class || super.canConvertFrom(context, sourceType).mValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
    {
        if (value instanceof com.belnevo.sfxnet.System.String)
        {
            // Whitespace is trimmed first, so " 12 " is parsed as "12".
            return Double.parse(new com.belnevo.sfxnet.System.String(((com.belnevo.sfxnet.System.String) value).mValue.trim()), culture != null ? culture : CultureInfo.getCurrentCulture());
        }
        return super.convertFrom(context, culture, value);
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
    {
        // Only a Double bound for String is written here; a null destination type falls through to
        // the base.
        if (destinationType != null && destinationType.getRuntimeClass() == com.belnevo.sfxnet.System.String.class && value instanceof Double)
        {
            return ((Double) value).toString(culture != null ? culture : CultureInfo.getCurrentCulture());
        }
        return super.convertTo(context, culture, value, destinationType);
    }
}
