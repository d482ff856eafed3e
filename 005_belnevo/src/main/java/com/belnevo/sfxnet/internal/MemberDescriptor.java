package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.String;

/**
 * Describes a member of a component (a property or an event): its name and attributes.
 */
public abstract class MemberDescriptor extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    protected String name;
    protected AttributeCollection attributeCollection;

    public String getName()
    {
        return name;
    }

    public AttributeCollection getAttributes()
    {
        return attributeCollection;
    }
}
