package com.belnevo.sfxnet.internal;

/**
 * IDeserializationCallback under the name the desktop serializer tests for; every
 * IDeserializationCallback is one.
 */
public interface DeserializationCallback
{
    void onDeserialization(com.belnevo.sfxnet.System.Object sender);
}
