package com.belnevo.sfxnet.internal;

/**
 * ProviderParameters under the name the licence validators write.
 */
public class KeyContainerParameters extends ProviderParameters
{
}
