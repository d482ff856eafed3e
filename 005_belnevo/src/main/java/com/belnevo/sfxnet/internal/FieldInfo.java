package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * A named field of a given type: a class's field or a column of a data source.
 */
public class FieldInfo extends ObjectBase
{
    private final String name;
    private final Type fieldType;

    public FieldInfo(String name, Type fieldType)
    {
        this.name = name;
        this.fieldType = fieldType;
    }

    /** The 009 server's names (MemberInfo/SchemaField): the field's name and type. */
    public String getName() { return name; }
    public Type getMemberType() { return fieldType; }

    public Type getFieldType()
    {
        return fieldType;
    }

    @Override
    public String getSimpleName2()
    {
        return name;
    }

    @Override
    public String getName2()
    {
        return name;
    }
}
