package com.belnevo.sfxnet.internal;

/**
 * Stand-in for the roots of the Windows registry (see RegistryKey): empty when the program starts,
 * holding only what the program writes during its run.
 */
public final class Registry
{
    public static final RegistryKey LocalMachine = new RegistryKey("HKEY_LOCAL_MACHINE");

    /** The names some callers use for the machine root. */
    public static final RegistryKey localMachine = LocalMachine;
    public static final RegistryKey rootKey = LocalMachine;

    public static final RegistryKey CurrentUser = new RegistryKey("HKEY_CURRENT_USER");
    public static final RegistryKey currentUser = CurrentUser;

    private Registry()
    {
    }
}
