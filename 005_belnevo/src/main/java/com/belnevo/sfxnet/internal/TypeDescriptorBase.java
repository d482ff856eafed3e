package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Type;

/**
 * The descriptor of one component class (.NET's CustomTypeDescriptor made for a type): what a
 * designer learns of the class, through TypeDescriptor.
 */
public class TypeDescriptorBase extends com.belnevo.sfxnet.System.Object
{
    private final Type describedType;

    public TypeDescriptorBase(Type describedType)
    {
        this.describedType = describedType;
    }

    public Type getDescribedType()
    {
        return describedType;
    }

    public PropertyDescriptorCollection getProperties()
    {
        return TypeDescriptor.getProperties(describedType);
    }
}
