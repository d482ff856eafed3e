package com.belnevo.sfxnet.internal;

/**
 * The base the desktop chart's command collection and point attributes extend: System.Object's
 * copy (a) and renewal (gk) steps, with reset as the desktop's name of the renewal step.
 */
public abstract class BaseObject extends com.belnevo.sfxnet.System.Object
{
    /** Renews the fields; the base has none (subclasses renew theirs after calling it). */
    public void reset()
    {
        initializeClone();
    }
}
