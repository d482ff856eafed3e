package com.belnevo.sfxnet.internal;

/**
 * Told when the whole object graph it belongs to has been deserialized.
 */
public interface IDeserializationCallback extends DeserializationCallback
{
    void onDeserialization(com.belnevo.sfxnet.System.Object sender);
}
