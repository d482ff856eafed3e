package com.belnevo.sfxnet.internal;

/**
 * The base of the runtime's element contracts: it adds no member of its own.
 */
public interface BaseContract
{
}
