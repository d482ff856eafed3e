package com.belnevo.sfxnet.internal;

/**
 * ICollection under the name the desktop collections implement and cast to.
 */
public interface NetCollection extends ICollection, NetEnumerable
{
}
