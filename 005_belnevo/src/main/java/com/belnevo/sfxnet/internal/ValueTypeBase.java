package com.belnevo.sfxnet.internal;

/**
 * The value-type base under the name some value types extend; all its behaviour is CloneableValue's.
 */
public abstract class ValueTypeBase extends CloneableValue
{
}
