package com.belnevo.sfxnet.internal;

/**
 * The value-type base under the name some enum holders give their copies' type (copyValue()); all its behaviour is
 * CloneableValue's.
 */
public abstract class ValueCopyable extends CopyableValue
{
}
