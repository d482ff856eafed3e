package com.belnevo.sfxnet.internal;

/**
 * A delegate bound by name to a handler taking (Object sender, KeyEventArgs).
 */
public class KeyEventDelegate extends MethodDelegate
{
    protected KeyEventDelegate(KeyEventDelegate source)
    {
        super(source);
    }

    public KeyEventDelegate(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, KeyEventArgs.class });
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
