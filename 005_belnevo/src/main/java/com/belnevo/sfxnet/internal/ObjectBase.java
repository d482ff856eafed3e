package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * Base of the runtime's own objects and of the reflection infos (types, methods, properties):
 * equality, text, the member's name, its declaring type and its custom attributes.
 */
public abstract class ObjectBase extends Object
{
    public Boolean isEqualTo(Object obj)
    {
        return equalsBoxed(obj);
    }

    public String toStringValue()
    {
        return new String(toString());
    }

    /**
     * The name without package or declaring type.
     */
    public String getSimpleName2()
    {
        return getName2();
    }

    /**
     * The declaring type; null for a member that has none.
     */
    public Type getDeclaringType()
    {
        return null;
    }

    /**
     * Custom attributes on the member; none unless a subclass reads them.
     */
    public Object[] getCustomAttributes(Boolean inherit)
    {
        return new Object[0];
    }

    public Object[] getCustomAttributes(boolean inherit) { return getCustomAttributes(new Boolean(inherit)); }

    public Object[] getCustomAttributes(Type attributeType, Boolean inherit)
    {
        return new Object[0];
    }

    public Object[] getCustomAttributes(Type attributeType, boolean inherit) { return getCustomAttributes(attributeType, new Boolean(inherit)); }

    /**
     * True when a value of this member can be passed where toType is expected.
     */
    public Boolean checkAssignable(Type toType, Boolean varargs)
    {
        return toType.isInstanceOf(this);
    }
}
