package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Facts about the machine and process the program runs in.
 */
public final class Environment
{
    private Environment()
    {
    }

    /**
     * The line separator of this platform.
     */
    public static String getNewLine()
    {
        return new String(System.lineSeparator());
    }
}
