/*
 * Exposes a JavaBeans property of a component class as a runtime PropertyDescriptor, reading and
 * writing through the bean's read and write methods. Optional reset and shouldSerialize methods
 * are looked up by name on each call rather than cached. Every reflective call goes through call,
 * which turns Java's reflection exceptions into the runtime's own.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A property of a class found through its getter and setter. It can be reset when the class has a
 * resetName() method, and asks shouldSerializeName() when the class has one (otherwise the value
 * is always worth saving).
 */
public class ReflectPropertyDescriptor extends PropertyDescriptor
{
    private static final long serialVersionUID = 1L;

    private final transient Class<?> componentClass;
    private final transient java.beans.PropertyDescriptor property;

    public ReflectPropertyDescriptor(Class<?> componentClass, java.beans.PropertyDescriptor property)
    {
        // The descriptor's name is the bean property's name, given with no attributes.
        super(new String(property.getName()), (Attribute[]) null);
        this.componentClass = componentClass;
        this.property = property;
    }

    private Method method(java.lang.String prefix)
    {
        java.lang.String name = property.getName();
        try
        {
            // Builds the prefix plus the name with its first letter upper-cased, e.g. "reset" and
            // "width" give resetWidth; getMethod finds only a public method taking no parameters,
            // inherited ones included.
            return componentClass.getMethod(prefix + Character.toUpperCase(name.charAt(0)) + name.substring(1));
        }
        catch (NoSuchMethodException e)
        {
            return null;
        }
    }

    private static java.lang.Object call(Method method, java.lang.Object target, java.lang.Object... args)
    {
        try
        {
            return method.invoke(target, args);
        }
        catch (InvocationTargetException e)
        {
            // An exception thrown by the invoked method itself is rethrown wrapped, keeping that
            // exception as the cause.
            throw new TargetInvocationException(e.getCause());
        }
        catch (IllegalAccessException e)
        {
            throw new ReflectionException(e);
        }
    }

    @Override
    public Type getComponentType()
    {
        return Type.of(componentClass);
    }

    @Override
    public Type getPropertyType()
    {
        return Type.of(property.getPropertyType());
    }

    /**
     * Read-only exactly when the bean property has no write method, which also makes setValue
     * throw.
     */
    public Boolean isReadOnly()
    {
        return new Boolean(property.getWriteMethod() == null);
    }

    @Override
    public Boolean canResetValue(Object component)
    {
        // Depends only on the class having the method; the component's state is not consulted.
        return new Boolean(method("reset") != null);
    }

    @Override
    public Object getValue(Object component)
    {
        if (property.getReadMethod() == null)
        {
            throw new ArgumentException("Property " + property.getName() + " cannot be read.");
        }
        return (Object) call(property.getReadMethod(), component);
    }

    @Override
    public void resetValue(Object component)
    {
        Method reset = method("reset");
        if (reset != null)
        {
            call(reset, component);
        }
    }

    @Override
    public void setValue(Object component, Object value)
    {
        if (property.getWriteMethod() == null)
        {
            throw new ArgumentException("Property " + property.getName() + " is read-only.");
        }
        call(property.getWriteMethod(), component, value);
    }

    @Override
    public Boolean shouldSerializeValue(Object component)
    {
        Method should = method("shouldSerialize");
        if (should == null)
        {
            return new Boolean(true);
        }
        java.lang.Object answer = call(should, component);
        // A runtime Boolean result is returned as is; a Java true gives true, and anything else,
        // null included, gives false.
        return answer instanceof Boolean ? (Boolean) answer : new Boolean(java.lang.Boolean.TRUE.equals(answer));
    }
}
