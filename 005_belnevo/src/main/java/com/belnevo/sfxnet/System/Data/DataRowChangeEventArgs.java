package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.internal.DataRowInfo;

/**
 * Names the row that was added, changed or deleted.
 */
public class DataRowChangeEventArgs extends EventArgs
{
    private final DataRowInfo row;

    public DataRowChangeEventArgs(DataRowInfo row)
    {
        this.row = row;
    }

    public DataRowInfo getRow()
    {
        return this.row;
    }
}
