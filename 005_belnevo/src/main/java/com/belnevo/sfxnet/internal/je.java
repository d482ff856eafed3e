package com.belnevo.sfxnet.internal;

/**
 * .NET's IDisposable under the name the 002 server (MACInfo) calls it by: d() lets go of what the
 * object holds; it is the runtime's Disposable too.
 */
public interface je extends Disposable
{
    void d();

    default void dispose()
    {
        d();
    }
}
