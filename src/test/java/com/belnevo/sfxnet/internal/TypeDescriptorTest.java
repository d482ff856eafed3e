/*
 * Checks property descriptors from TypeDescriptor on a small Gauge component and on a
 * DataPropertyDescriptor built with attributes. The descriptor for value is found through the type
 * and the one for name through an instance, and both then act on the same gauge.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import org.junit.jupiter.api.Test;

/** Serializers and designers walk a component's properties through TypeDescriptor. */
class TypeDescriptorTest
{
    /**
     * value has a getter, setter, reset and shouldSerialize method; name has only a getter.
     */
    public static class Gauge extends com.belnevo.sfxnet.System.Object
    {
        private Int32 value = new Int32(5);

        public Int32 getValue() { return value; }
        public void setValue(Int32 value) { this.value = value; }
        public void resetValue() { value = new Int32(5); }
        /**
         * Only a value other than the starting 5 needs saving.
         */
        public com.belnevo.sfxnet.System.Boolean shouldSerializeValue() { return new com.belnevo.sfxnet.System.Boolean(value.mValue != 5); }
        public String getName() { return new String("gauge"); }
    }

    @Test
    void propertiesReadWriteResetAndTellWhetherToSave()
    {
        Gauge gauge = new Gauge();
        // The lowercase name "value" finds the property behind getValue.
        PropertyDescriptor value = TypeDescriptor.getProperties(Type.of(Gauge.class)).find(new String("value"));

        // The gauge still holds 5, so there is nothing to save yet.
        assertFalse(value.shouldSerializeValue(gauge).mValue);
        value.setValue(gauge, new Int32(9));
        assertEquals(9, ((Int32) value.getValue(gauge)).mValue);
        assertTrue(value.shouldSerializeValue(gauge).mValue);
        // value, which has resetValue, can be reset; name below, which has none, cannot.
        assertTrue(value.canResetValue(gauge).mValue);
        value.resetValue(gauge);
        assertEquals(5, gauge.getValue().mValue);

        PropertyDescriptor name = TypeDescriptor.getProperties(gauge).find(new String("name"));
        assertFalse(name.canResetValue(gauge).mValue);
        // name has no setter, so setting it throws ArgumentException.
        assertThrows(ArgumentException.class, () -> name.setValue(gauge, new String("x")));
        // An unknown property name gives null rather than throwing.
        assertNull(TypeDescriptor.getProperties(gauge).find(new String("missing")));
    }

    /** A descriptor built with attributes lists them, so a grid shows it under its own category. */
    @Test
    void descriptorKeepsTheAttributesItIsBuiltWith()
    {
        // getValue is supplied as a stub returning null; only the attributes are checked.
        PropertyDescriptor total = new DataPropertyDescriptor(new String("total"), new Attribute[] { new CategoryAttribute(new String("Data")) })
        {
            public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object row) { return null; }
        };
        // The category comes from the single CategoryAttribute passed in.
        assertEquals("Data", total.getCategory().mValue);
        assertEquals(1, total.getAttributeArray().length);
    }
}
