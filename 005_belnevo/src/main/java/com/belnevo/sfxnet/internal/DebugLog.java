package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Diagnostic messages, written to the platform logger "com.belnevo.sfxnet.debug" at DEBUG level,
 * so they show only when that logger is set to show them.
 */
public final class DebugLog
{
    private static final System.Logger LOG = System.getLogger("com.belnevo.sfxnet.debug");

    private DebugLog()
    {
    }

    public static void write(String message)
    {
        LOG.log(System.Logger.Level.DEBUG, message == null ? "" : message.mValue);
    }

    public static void writeLine(String message)
    {
        write(message);
    }
}
