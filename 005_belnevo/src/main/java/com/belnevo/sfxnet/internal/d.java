package com.belnevo.sfxnet.internal;

/**
 * .NET's IDisposable under the name the desktop chart uses: b() lets go of what the object holds.
 */
public interface d
{
    void b();
}
