package com.belnevo.sfxnet.internal;

/**
 * The enumerable collection type the desktop's index lists extend and the statistical extension casts
 * its studies to. System.Collections.CollectionBase, the base every runtime collection class
 * extends, is one.
 */
public interface CollectionBase extends Enumerable
{
}
