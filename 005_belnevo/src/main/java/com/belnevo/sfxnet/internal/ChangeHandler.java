package com.belnevo.sfxnet.internal;

/**
 * Delegate for handlers taking (sender, args): a collection or value changed.
 */
public class ChangeHandler extends MethodDelegate
{
    /** The target's method of this name (the name must be unique in its class). */
    public ChangeHandler(java.lang.Object target, java.lang.String method)
    {
        super(target, method, parametersOf(target.getClass(), method));
    }

    public void invoke(java.lang.Object sender, java.lang.Object args)
    {
        dynamicInvoke(sender, args);
    }
}
