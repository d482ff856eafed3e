package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, EventArgs): a drawing node is about to be rebuilt.
 */
public class NodeUpdateHandler extends MethodDelegate
{
    public NodeUpdateHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
