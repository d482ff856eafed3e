package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import org.junit.jupiter.api.Test;

/** The designer-serialization converter: a value becomes a call of its type's parameterless constructor. */
class CustomTypeConverterTest
{
    @Test
    void valueBecomesItsParameterlessConstructor()
    {
        CustomTypeConverter converter = new CustomTypeConverter();
        // A fresh Type object each time: the converter must compare types, not references.
        Type target = Type.fromClass(InstanceDescriptor.class);
        assertTrue(converter.canConvertTo(null, target).mValue);
        InstanceDescriptor descriptor = (InstanceDescriptor) converter.convertTo(null, null, new ChartStyle(), Type.fromClass(InstanceDescriptor.class));
        ConstructorInfo constructor = (ConstructorInfo) descriptor.getMemberInfo();
        assertEquals(ChartStyle.class, constructor.getConstructor().getDeclaringClass());
        assertEquals(0, constructor.getConstructor().getParameterCount());
    }
}
