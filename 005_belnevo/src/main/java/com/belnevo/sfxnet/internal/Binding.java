package com.belnevo.sfxnet.internal;

/**
 * Ties a property of a control to a value of a data source.
 */
public class Binding extends com.belnevo.sfxnet.System.Object
{
}
