package com.belnevo.sfxnet.internal;

/**
 * The value-type base under the name the desktop parts use; all its behaviour is CloneableValue's. The classes between CloneableValue and ValueType (CloneableBase, CopyableValue, IEnumValue) are the names value types and enum holders give their copies' type.
 */
public abstract class CloneableBase extends CloneableValue
{
}
