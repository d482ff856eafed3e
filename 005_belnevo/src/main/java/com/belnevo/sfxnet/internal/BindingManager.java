package com.belnevo.sfxnet.internal;

/**
 * Keeps the bindings to one data source in step.
 */
public abstract class BindingManager extends com.belnevo.sfxnet.System.Object
{
}
