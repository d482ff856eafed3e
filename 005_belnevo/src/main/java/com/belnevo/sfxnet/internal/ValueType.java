package com.belnevo.sfxnet.internal;

/**
 * .NET's System.ValueType, the base of the runtime's own value types (Int32, Double, DateTime, the enum holders).
 * All its behaviour is CloneableValue's, the name most of the parts use for it.
 */
public abstract class ValueType extends Convertible
{
}
