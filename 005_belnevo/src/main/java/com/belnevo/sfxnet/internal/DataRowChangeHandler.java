package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Data.DataRowChangeEventArgs;

/**
 * A method bound by name that handles a data table's row change events.
 */
public class DataRowChangeHandler extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    public DataRowChangeHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(com.belnevo.sfxnet.System.Object sender, DataRowChangeEventArgs e)
    {
        dynamicInvoke(sender, e);
    }
}
