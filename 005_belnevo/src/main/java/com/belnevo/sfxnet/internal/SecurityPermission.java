package com.belnevo.sfxnet.internal;

/**
 * Stand-in for .NET's code-access security permission (SecurityPermission.Demand): the JVM has no
 * code-access security to ask, so code on this host runs with full trust and every demand is met.
 */
public final class SecurityPermission extends com.belnevo.sfxnet.System.Object
{
    private final SecurityPermissionFlag.Underlying flag;

    public SecurityPermission(SecurityPermissionFlag.Underlying flag)
    {
        this.flag = flag;
    }

    public SecurityPermissionFlag.Underlying getFlags()
    {
        return flag;
    }

    /** Returns, as a full-trust demand does; a refused demand would throw SecurityException. */
    public void demand()
    {
    }
}
