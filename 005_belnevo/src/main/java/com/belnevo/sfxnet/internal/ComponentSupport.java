package com.belnevo.sfxnet.internal;

/**
 * Marks a web control that is also a designable component.
 */
public interface ComponentSupport
{
}
