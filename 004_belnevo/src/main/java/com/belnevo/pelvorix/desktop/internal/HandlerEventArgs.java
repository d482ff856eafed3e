package com.belnevo.pelvorix.desktop.internal;

/**
 * The event data of a handled event (.NET HandledEventArgs), the second parameter of the handlers
 * ReflectiveMethod binds by name.
 */
public class HandlerEventArgs extends com.belnevo.sfxnet.System.EventArgs
{
}
