package com.belnevo.sfxnet.internal;

/**
 * Attribute under the name the desktop converters and property descriptors give their filter arrays.
 */
public abstract class PropertyAttribute extends Attribute
{
}
