/*
 * Lets ImageBorder values be described as an InstanceDescriptor, that is, a call to ImageBorder's
 * constructor taking one ImageBorderType.Underlying. canConvertTo reports that target as supported
 * and convertTo builds it, while every other target type goes to the TypeConverter base. Property
 * listing is reported as supported and delegated to TypeDescriptor with the given attribute
 * filter.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.PropertyAttribute;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class ImageBorderConverter
extends TypeConverter
{
    @Override
    public com.belnevo.sfxnet.System.Boolean canConvertTo(TypeDescriptorContext Context, Type TypeClass)
    {
        if (TypeClass == Type.typeOf(InstanceDescriptor.class))
        {
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        return super.canConvertTo(Context, TypeClass);
    }
    @Override
    public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext Context, CultureInfo Culture, com.belnevo.sfxnet.System.Object Value, Type type)
    {
        if (type == Type.typeOf(InstanceDescriptor.class))
        {
            // read the "Type" property by reflection
            com.belnevo.sfxnet.System.Object type_value = Value.getNetType().getProperty("Type").getValue(Value, null);
            ConstructorInfo info = Type.typeOf(ImageBorder.class).getConstructor(
                new Type[] {
                    Type.typeOf(ImageBorderType.Underlying.class)
                });
            return new InstanceDescriptor(info, Array.fromObjects(
                new com.belnevo.sfxnet.System.Object[] {
                    type_value
                }), false);
        }
        // Any other destination type is handled by the base converter.
        return super.convertTo(Context, Culture, Value, type);
    }
    public PropertyDescriptorCollection getProperties(TypeDescriptorContext Context, com.belnevo.sfxnet.System.Object Value, PropertyAttribute[] Attributes)
    {
        return TypeDescriptor.getProperties(Value, Attributes);
    }
    /**
     * Returning true tells callers that getProperties can be used for this converter's values.
     */
    public boolean getPropertiesSupported(TypeDescriptorContext Context)
    {
        return true;
    }
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Adornments();
    }
}
