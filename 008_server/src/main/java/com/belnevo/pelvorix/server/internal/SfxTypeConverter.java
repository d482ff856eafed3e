package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class SfxTypeConverter extends TypeConverter {
    /**
     * Returns whether this converter can convert the object to the specified type, using the specified context.
     *
     * @param context The object that provides a format context.
     * @param destinationType The type you want to convert to.
     * @return true if this converter can perform the conversion; otherwise, false.
     */
    @Override
    public com.belnevo.sfxnet.System.Boolean canConvertTo(TypeDescriptorContext context, Type destinationType) {
        if (Type.opEquality(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue)
            return new com.belnevo.sfxnet.System.Boolean(true);
        return super.canConvertTo(context, destinationType);
    }

    /**
     * Converts the given object to the specified type, using the specified context and culture information.
     *
     * @param context A TypeDescriptorContext that provides a format context.
     * @param culture The CultureInfo to use as the current culture.
     * @param value The object to convert.
     * @param destinationType The Type to convert the value parameter to.
     * @return An object that represents the converted value.
     */
    @Override
    public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture,
            com.belnevo.sfxnet.System.Object value, Type destinationType) {
        if (Type.opEquality(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue) {
            ConstructorInfo pd = value.getNetType().getConstructor(Type.EMPTY_TYPES);
            return new InstanceDescriptor(pd, null, false);
        }

        return super.convertTo(context, culture, value, destinationType);
    }

    public static Assembly GetAssembly() { return new PelvoRix_WebForms_Adornments(); }
}
