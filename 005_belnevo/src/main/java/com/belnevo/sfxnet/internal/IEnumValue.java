package com.belnevo.sfxnet.internal;

/**
 * The value-type base under the name the server's enum holders give their copies' type; all its behaviour is CloneableValue's.
 */
public abstract class IEnumValue extends ValueCopyable implements EnumValue
{
}
