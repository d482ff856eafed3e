package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * A column of a data table.
 * It holds its name and the type of its values.
 */
public class DataColumnInfo extends com.belnevo.sfxnet.System.Object implements DataColumn
{
    private final com.belnevo.sfxnet.System.String name;
    private final Type type;

    public DataColumnInfo(com.belnevo.sfxnet.System.String name, Type type)
    {
        this.name = name;
        this.type = type;
    }

    public com.belnevo.sfxnet.System.String getItemName()
    {
        return this.name;
    }

    public Type getItemType()
    {
        return this.type;
    }

    public java.lang.String getColumnName() { return this.name == null ? null : this.name.mValue; }

    public Type getDataType() { return getItemType(); }
}
