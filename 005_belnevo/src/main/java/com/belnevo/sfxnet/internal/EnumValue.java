package com.belnevo.sfxnet.internal;

/**
 * An enum value as the desktop axis, the map fonts and the server's polygon clipper hand out their
 * Underlying holders (asEnumValue). Every runtime enum value (IEnumValue, so System.Enum) is one.
 */
public interface EnumValue
{
}
