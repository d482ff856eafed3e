package com.belnevo.sfxnet.internal;

/**
 * Delegate for handlers taking (sender, CollectionChangeEventArgs): a collection changed.
 */
public class CollectionChangeEventHandler extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    public CollectionChangeEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
