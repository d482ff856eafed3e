package com.belnevo.sfxnet.internal;

/**
 * A web control property bound to a data expression.
 */
public class DataBinding extends com.belnevo.sfxnet.System.Object
{
}
