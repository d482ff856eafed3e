package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * Told when a bound list changes: called with the list and what changed.
 */
public class ListChangedEventHandler extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    public ListChangedEventHandler(ListChangedEventHandler source)
    {
        super(source);
    }

    public ListChangedEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {
        dynamicInvoke(sender, e);
    }
}
