package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.ComponentModel.EventDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.util.ArrayList;
import java.util.List;

/**
 * What a designer or serializer learns about a component's class: its properties (from its
 * getters and setters), its converter and its name. The classes carry no .NET attributes, so no
 * member has attributes, default property, default event or editor.
 */
public final class TypeDescriptor
{
    private TypeDescriptor()
    {
    }

    /**
     * The readable properties of the class, by name.
     */
    public static PropertyDescriptorCollection getProperties(Type type)
    {
        Class<?> c = type.getRuntimeClass();
        List<PropertyDescriptor> list = new ArrayList<PropertyDescriptor>();
        try
        {
            for (java.beans.PropertyDescriptor p : Introspector.getBeanInfo(c, java.lang.Object.class).getPropertyDescriptors())
            {
                if (p.getReadMethod() != null && p.getPropertyType() != null)
                {
                    list.add(new ReflectPropertyDescriptor(c, p));
                }
            }
        }
        catch (IntrospectionException e)
        {
            throw new ReflectionException(e);
        }
        return new PropertyDescriptorCollection(list.toArray(new PropertyDescriptor[list.size()]));
    }

    public static PropertyDescriptorCollection getProperties(java.lang.Object component)
    {
        return getProperties(Type.of(component.getClass()));
    }

    /**
     * The properties that carry every attribute of the filter: all of them for an empty filter,
     * none otherwise, as no property carries attributes.
     */
    public static PropertyDescriptorCollection getProperties(java.lang.Object component, Attribute[] filter)
    {
        if (filter == null || filter.length == 0)
        {
            return getProperties(component);
        }
        return new PropertyDescriptorCollection(new PropertyDescriptor[0]);
    }

    public static PropertyDescriptorCollection getProperties(java.lang.Object component, Attribute[] filter, Boolean noCustomTypeDesc)
    {
        return getProperties(component, filter);
    }

    public static PropertyDescriptorCollection getAllProperties(java.lang.Object component)
    {
        return getProperties(component);
    }

    /**
     * Nothing is cached here: the next getProperties reads the component's class again.
     */
    public static void refresh(java.lang.Object component)
    {
    }

    /**
     * The named property of the class (found whatever the case of its first letter), or null when
     * the class has none. The attributes are not kept, as no property carries attributes.
     */
    public static PropertyDescriptor createProperty(Type componentType, java.lang.String name, Type type, Attribute[] attributes)
    {
        return getProperties(componentType).findByName(new String(name), new Boolean(true));
    }

    public static TypeConverter getConverter(Type type)
    {
        return new TypeConverter();
    }

    public static TypeConverter getConverter(java.lang.Object component, Boolean noCustomTypeDesc)
    {
        return getConverter(Type.of(component.getClass()));
    }

    public static AttributeCollection getAttributes(java.lang.Object component, Boolean noCustomTypeDesc)
    {
        return new AttributeCollection();
    }

    public static String getClassName(java.lang.Object component, Boolean noCustomTypeDesc)
    {
        return new String(component.getClass().getName());
    }

    /**
     * The name the component has in its container, or null when it sits in none.
     */
    public static String getComponentName(java.lang.Object component, Boolean noCustomTypeDesc)
    {
        if (component instanceof IComponent && ((IComponent) component).getSite() != null)
        {
            return ((IComponent) component).getSite().getName();
        }
        return null;
    }

    public static EventDescriptor getDefaultEvent(java.lang.Object component, Boolean noCustomTypeDesc)
    {
        return null;
    }

    public static PropertyDescriptor getDefaultProperty(java.lang.Object component, Boolean noCustomTypeDesc)
    {
        return null;
    }

    public static java.lang.Object getEditor(java.lang.Object component, Type editorBaseType, Boolean noCustomTypeDesc)
    {
        return null;
    }

    public static EventDescriptorCollection getEvents(java.lang.Object component, Boolean noCustomTypeDesc)
    {
        return new EventDescriptorCollection();
    }

    public static EventDescriptorCollection getEvents(java.lang.Object component, Attribute[] filter, Boolean noCustomTypeDesc)
    {
        return new EventDescriptorCollection();
    }
}
