package com.belnevo.sfxnet.internal;

/**
 * A component on a design surface, as the designer host lists it (see ComponentHost).
 */
public interface ComponentEntry
{
}
