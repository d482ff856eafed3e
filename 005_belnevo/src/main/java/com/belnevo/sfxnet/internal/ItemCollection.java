package com.belnevo.sfxnet.internal;

/**
 * ICollection under the name the desktop lists, legend and extension collection write.
 */
public interface ItemCollection extends ICollection
{
}
