package com.belnevo.sfxnet.internal;

/**
 * Told to check a value before a collection takes it.
 */
public interface IValidationCallback
{
    void onValidate(com.belnevo.sfxnet.System.Object value);
}
