/*
 * Wraps a property as a pair of MethodInfo accessors plus its type, and reads or writes it by
 * invoking them on a target. Whether it can be read or written depends on both the accessor
 * wrapper and the Method inside it being present. getValue and setValue check this first and throw
 * an ArgumentException naming the property when it fails. The name and declaring type come from
 * the getter when it is usable, else from the setter, so at least one accessor must hold a Method.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * A property made of a getter and a setter method (either may be missing), with the property's
 * type. Indexed properties take their index values as the leading arguments.
 */
public class PropertyInfo extends ObjectBase
{
    private final Type propertyType;
    private final MethodInfo getMethod;
    private final MethodInfo setMethod;

    public PropertyInfo(Type propertyType, MethodInfo getMethod, MethodInfo setMethod)
    {
        this.propertyType = propertyType;
        this.getMethod = getMethod;
        this.setMethod = setMethod;
    }

    public Type getPropertyType()
    {
        return propertyType;
    }

    public MethodInfo getGetMethod()
    {
        return getMethod;
    }

    public MethodInfo getSetMethod()
    {
        return setMethod;
    }

    public Boolean canRead()
    {
        // A MethodInfo whose inner Method is null counts as no getter.
        return new Boolean(getMethod != null && getMethod.getMethod() != null);
    }

    public Boolean canWrite()
    {
        return new Boolean(setMethod != null && setMethod.getMethod() != null);
    }

    /**
     * The accessor's name without its "get" or "set" prefix.
     */
    @Override
    public String getSimpleName2()
    {
        MethodInfo accessor = (getMethod != null && getMethod.getMethod() != null) ? getMethod : setMethod;
        return new String(accessor.getMethod().getName().substring(3));
    }

    @Override
    public Type getDeclaringType()
    {
        MethodInfo accessor = (getMethod != null && getMethod.getMethod() != null) ? getMethod : setMethod;
        return accessor.getDeclaringType();
    }

    public Object getValue(Object target, Object[] index)
    {
        if (!canRead().mValue)
        {
            throw new ArgumentException(new String("Property " + getSimpleName2().mValue + " has no getter."));
        }
        // A null index becomes an empty argument array, so a plain property's getter is called
        // with no arguments.
        return getMethod.invoke(target, index == null ? new Object[0] : index);
    }

    /**
     * Calls the setter with the index values followed by the value.
     */
    public void setValue(Object target, Object value, Object[] index)
    {
        if (!canWrite().mValue)
        {
            throw new ArgumentException(new String("Property " + getSimpleName2().mValue + " has no setter."));
        }
        // Example: index {2, 5} and value v give args {2, 5, v}; a null index gives just {v}.
        int count = index == null ? 0 : index.length;
        Object[] args = new Object[count + 1];
        for (int i = 0; i < count; i++)
        {
            args[i] = index[i];
        }
        args[count] = value;
        setMethod.invoke(target, args);
    }
}
