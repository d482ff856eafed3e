package com.belnevo.sfxnet.internal;

/**
 * The value-type base under another of the parts' names; all its behaviour is CloneableValue's.
 */
public abstract class CopyableValue extends CloneableBase
{
}
