package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Data.DataColumnChangeEventArgs;

/**
 * A method bound by name that handles a data table's column change events.
 */
public class DataColumnChangeHandler extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    public DataColumnChangeHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(com.belnevo.sfxnet.System.Object sender, DataColumnChangeEventArgs e)
    {
        dynamicInvoke(sender, e);
    }
}
