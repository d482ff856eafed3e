/*
 * Event data for a changed column value: the constructor stores the row, the column and the
 * proposed value, and the three getters return them. The fields are final, so a handler cannot
 * swap them, although the objects they refer to may still change.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.internal.DataColumnInfo;
import com.belnevo.sfxnet.internal.DataRowInfo;

/**
 * Names the row and column whose value changed, with the value set.
 */
public class DataColumnChangeEventArgs extends EventArgs
{
    private final DataRowInfo row;
    private final DataColumnInfo column;
    /**
     * Stored as passed, without any check, so a null proposed value reaches handlers as null.
     */
    private final com.belnevo.sfxnet.System.Object proposedValue;

    public DataColumnChangeEventArgs(DataRowInfo row, DataColumnInfo column, com.belnevo.sfxnet.System.Object proposedValue)
    {
        this.row = row;
        this.column = column;
        this.proposedValue = proposedValue;
    }

    public DataRowInfo getRow()
    {
        return this.row;
    }

    public DataColumnInfo getColumn()
    {
        return this.column;
    }

    public com.belnevo.sfxnet.System.Object getProposedValue()
    {
        return this.proposedValue;
    }
}
