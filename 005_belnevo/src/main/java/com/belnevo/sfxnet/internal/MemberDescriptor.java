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

    /** The name shown for the member; the runtime has no DisplayNameAttribute, so it is the name. */
    public String getDisplayName()
    {
        return getName();
    }

    public AttributeCollection getAttributes()
    {
        return attributeCollection;
    }

    /**
     * The category of the member's CategoryAttribute; "Misc" without one, as in .NET.
     */
    public String getCategory()
    {
        if (attributeCollection != null)
        {
            for (Enumerator e = attributeCollection.getEnumerator(); e.moveNext().mValue; )
            {
                if (e.getCurrent() instanceof CategoryAttribute)
                    return ((CategoryAttribute) e.getCurrent()).getCategory();
            }
        }
        return new String("Misc");
    }

    /** The attributes in collection order as an array (.NET's AttributeArray); empty without any. */
    public Attribute[] getAttributeArray()
    {
        java.util.List<Attribute> list = new java.util.ArrayList<Attribute>();
        if (attributeCollection != null)
        {
            for (Enumerator e = attributeCollection.getEnumerator(); e.moveNext().mValue; )
            {
                list.add((Attribute) e.getCurrent());
            }
        }
        return list.toArray(new Attribute[list.size()]);
    }
}
