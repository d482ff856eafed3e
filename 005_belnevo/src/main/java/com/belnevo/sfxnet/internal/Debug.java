package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

/**
 * Checks of conditions the code assumes. Like .NET's debug checks, which release builds leave out,
 * they are made only when Java assertions are enabled (java -ea); a failed check then throws
 * AssertionError.
 */
public final class Debug
{
    private Debug()
    {
    }

    public static void assertTrue(boolean condition)
    {
        assert condition : "Assertion failed.";
    }

    public static void assertTrue(Boolean condition)
    {
        assertTrue(condition.mValue);
    }

    public static void assertTrue(boolean condition, java.lang.String message)
    {
        assert condition : message == null ? "Assertion failed." : message;
    }

    public static void assertCondition(Boolean condition, String message)
    {
        assert condition.mValue : message == null ? "Assertion failed." : message.mValue;
    }
}
