package com.belnevo.sfxnet.internal;

/**
 * A delegate bound by name to a handler taking (Object sender, MouseEventArgs).
 */
public class MouseEventDelegate extends MethodDelegate
{
    protected MouseEventDelegate(MouseEventDelegate source)
    {
        super(source);
    }

    public MouseEventDelegate(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, MouseEventArgs.class });
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
