package com.belnevo.sfxnet.internal;

/**
 * Marks an object that describes its own properties to designers.
 */
public interface PropertySupport
{
}
