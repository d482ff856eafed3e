package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, StyleMetaDataEventArgs): builds the metadata of a native style.
 */
public class StyleMetaDataResolveHandler extends MethodDelegate
{
    /**
     * A static method, named by its declaring type's full name and its own name.
     */
    public StyleMetaDataResolveHandler(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String method)
    {
        super(typeName.mValue, method.mValue, parametersOf(typeName.mValue, method.mValue));
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
