package com.belnevo.sfxnet.internal;

/**
 * A listener that receives trace and debug output.
 */
public abstract class TraceListenerEntry extends com.belnevo.sfxnet.System.Object
{
}
