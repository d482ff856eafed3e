package com.belnevo.sfxnet.internal;

/**
 * The definition of a performance counter to create.
 */
public class CounterCreationEntry extends com.belnevo.sfxnet.System.Object
{
}
