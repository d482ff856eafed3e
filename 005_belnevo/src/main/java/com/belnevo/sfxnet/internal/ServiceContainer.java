package com.belnevo.sfxnet.internal;

/**
 * ServiceProvider under the name the server's designer bridges cast a component's site to. Every
 * ISite is one.
 */
public interface ServiceContainer extends ServiceProvider
{
}
