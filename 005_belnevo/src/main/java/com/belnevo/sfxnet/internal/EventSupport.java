package com.belnevo.sfxnet.internal;

/**
 * Marks a control that handles the post-back and callback events the page sends it.
 */
public interface EventSupport
{
}
