package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Handles a mouse event: a method called with the sender and the mouse event's arguments.
 */
public class MouseEventHandler extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    public MouseEventHandler(MouseEventHandler source)
    {
        super(source);
    }

    public MouseEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }

    public void Invoke(java.lang.Object... args) { invoke(args); }
}
