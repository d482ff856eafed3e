package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

/**
 * Saves and loads a value property that may hold any value type (a number, a text, a date): the
 * value's text is kept under the property name and its type under the name followed by "Type",
 * so loading gives back a value of the same type.
 */
public final class GaugeValueHelper
{
    private GaugeValueHelper()
    {
    }

    /** One value property on its way through a serializer; value holds the result afterwards. */
    public static final class ValueProxy
    {
        public final String name;
        public final Boolean isSaving;
        public Object value;
        public final ObjectSerializer serializer;

        public ValueProxy(String name, Boolean isSaving, Object value, ObjectSerializer serializer)
        {
            this.name = name;
            this.isSaving = isSaving;
            this.value = value;
            this.serializer = serializer;
        }
    }

    public static void serialize(ValueProxy proxy)
    {
        ObjectSerializer.StringEntry typeEntry = new ObjectSerializer.StringEntry(String.concat(proxy.name, new String("Type")),
                proxy.value == null ? (String) null : new String(proxy.value.getClass().getName()));
        proxy.serializer.serializeString(typeEntry);
        java.lang.Object template = proxy.value;
        if (typeEntry.value != null && (template == null || !template.getClass().getName().equals(typeEntry.value.mValue)))
        {
            template = newInstance(typeEntry.value.mValue);
        }
        java.lang.Object result = proxy.serializer.serializeValue(proxy.name, template, null);
        proxy.value = result instanceof Object ? (Object) result : proxy.value;
    }

    /** An empty value of the named type, for the text read back to fill; null when it cannot be made. */
    private static java.lang.Object newInstance(java.lang.String typeName)
    {
        try
        {
            java.lang.reflect.Constructor<?> ctor = Class.forName(typeName).getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            return null;
        }
    }
}
