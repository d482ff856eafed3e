package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * Gives the service of a type, or null when it offers none (.NET's IServiceProvider).
 */
public interface ServiceProvider
{
	com.belnevo.sfxnet.System.Object getService(Type serviceType);
}
