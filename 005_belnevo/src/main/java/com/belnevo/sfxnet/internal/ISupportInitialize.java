package com.belnevo.sfxnet.internal;

/**
 * Marks an object whose settings may be given as one batch.
 */
public interface ISupportInitialize
{
}
