package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, PostUpdateEventArgs): a node finished updating.
 */
public class PostUpdateHandler extends MethodDelegate
{
    public PostUpdateHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
