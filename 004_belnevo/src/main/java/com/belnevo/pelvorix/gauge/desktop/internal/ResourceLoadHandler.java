package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for the resource library's handlers taking (sender, resource load arguments): told when a resource is loaded.
 */
public class ResourceLoadHandler extends MethodDelegate
{
    public ResourceLoadHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
