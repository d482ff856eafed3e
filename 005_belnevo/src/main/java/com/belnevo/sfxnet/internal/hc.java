package com.belnevo.sfxnet.internal;

/**
 * The value-type base under the obfuscated name some server settings classes (BorderAttributes,
 * PointLabelAttributesBase, the PersFlags holder) extend; all its behaviour is CloneableValue's.
 */
public abstract class hc extends CopyableValue
{
}
