package com.belnevo.sfxnet.internal;

/**
 * Debug.Assert under the name the desktop and server collections call; the work is Debug's.
 */
public final class Assertions
{
    private Assertions()
    {
    }

    public static void check(boolean condition) { Debug.assertTrue(condition); }

    public static void check(com.belnevo.sfxnet.System.Boolean condition) { Debug.assertTrue(condition); }
}
