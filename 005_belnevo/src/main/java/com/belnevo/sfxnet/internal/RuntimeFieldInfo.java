/*
 * Wraps a reflected Java field as a FieldInfo: the name and field type go to the base class once
 * at construction, the declaring type is looked up on each call, and reads and writes go through
 * the field on a given target.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.lang.reflect.Field;

/**
 * A field of a loaded class, whose value can be read and written on a target.
 */
public class RuntimeFieldInfo extends FieldInfo
{
    private final Field field;

    public RuntimeFieldInfo(Field field)
    {
        super(new String(field.getName()), Type.of(field.getType()));
        this.field = field;
    }

    @Override
    public Type getDeclaringType()
    {
        return Type.of(field.getDeclaringClass());
    }

    public Object getValue(Object target)
    {
        try
        {
            // setAccessible runs before every access so non-public fields work too; an access
            // failure becomes ReflectionException.
            field.setAccessible(true);
            return (Object) field.get(target);
        }
        catch (IllegalAccessException e)
        {
            throw new ReflectionException(e);
        }
    }

    public void setValue(Object target, Object value)
    {
        try
        {
            field.setAccessible(true);
            field.set(target, value);
        }
        catch (IllegalAccessException e)
        {
            throw new ReflectionException(e);
        }
        catch (IllegalArgumentException e)
        {
            // A target of the wrong class or a value of the wrong type makes Field.set throw this,
            // reported as ArgumentException with the same message.
            throw new ArgumentException(e.getMessage());
        }
    }
}
