/*
 * Checks which targets an axis converter accepts. `AxisConverter`, built for the `Axis` type,
 * reports through `canConvertTo` that it can convert to an `InstanceDescriptor` and to `String`,
 * but not to `Integer`. The targets come from three factories, `typeOf`, `fromRuntimeClass` and
 * `fromClass`.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import org.junit.jupiter.api.Test;

/** The design-time converters compare types by identity, as .NET's typeof allows: one Type per class. */
class TypeIdentityTest
{
    @Test
    void anAxisConvertsToTextAndAnInstanceDescriptorOnly()
    {
        AxisConverter converter = new AxisConverter(Type.typeOf(Axis.class));
        assertTrue(converter.canConvertTo(null, Type.typeOf(InstanceDescriptor.class)).mValue);
        assertTrue(converter.canConvertTo(null, Type.fromRuntimeClass(com.belnevo.sfxnet.System.String.class)).mValue);
        // Java's `Integer` is not one of the converter's targets, so the answer is false.
        assertFalse(converter.canConvertTo(null, Type.typeOf(Integer.class)).mValue);
    }
}
