package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Type;

/**
 * Base of the attributes that describe a type or a member (description, category, converter,
 * location ...).
 */
public abstract class Attribute extends Object
{
    /**
     * The attribute's class, which attribute collections match on.
     */
    public Type getTypeId()
    {
        return Type.of(getClass());
    }

    public Type getAttributeType()
    {
        return getTypeId();
    }
}
