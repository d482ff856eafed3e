package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * A column of a data table as the server's property descriptors read it: its name and the type of
 * its values. DataColumnInfo is one.
 */
public interface DataColumn
{
    java.lang.String getColumnName();

    Type getDataType();
}
