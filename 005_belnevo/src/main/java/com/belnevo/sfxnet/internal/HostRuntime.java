package com.belnevo.sfxnet.internal;

/**
 * The web application the code runs in (.NET HttpRuntime): its folder on disk.
 */
public final class HostRuntime extends com.belnevo.sfxnet.System.Object
{
    private HostRuntime()
    {
    }

    /** The application's root folder, or null outside a web request or when the container keeps no folder. */
    public static java.lang.String getAppPath()
    {
        WebContext context = WebContext.getCurrent();
        return context == null ? null : context.mapPath("/");
    }
}
