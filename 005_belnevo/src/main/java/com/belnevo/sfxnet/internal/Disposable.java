package com.belnevo.sfxnet.internal;

/**
 * .NET's IDisposable: dispose() lets go of what the object holds (brushes, fonts, images, child
 * objects) once it is no longer needed.
 */
public interface Disposable
{
    void dispose();
}
