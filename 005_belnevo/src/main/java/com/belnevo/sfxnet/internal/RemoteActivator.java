package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * Stand-in: .NET remoting (Activator.GetObject) cannot be had here, so no proxy to a remote
 * object is made. Every request fails with a ManagedException naming the URL, the failure the
 * callers already handle when the remote service is down.
 */
public final class RemoteActivator extends com.belnevo.sfxnet.System.Object
{
    private RemoteActivator()
    {
    }

    public static com.belnevo.sfxnet.System.Object getObject(Type type, java.lang.String url)
    {
        throw new ManagedException("No remoting host: " + url + " cannot be reached through .NET remoting.");
    }
}
