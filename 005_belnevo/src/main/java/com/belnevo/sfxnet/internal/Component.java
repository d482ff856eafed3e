package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Type;

/**
 * A component that is initialized in steps (.NET's Component with ISupportInitialize): it knows
 * the container of its site and its own type, and is told when initialization ends.
 */
public class Component extends ComponentBase
{
    /** The container of the site; null without a site. */
    public ComponentContainer getContainer()
    {
        ISite site = getSite();
        return site == null ? null : site.getContainer();
    }

    public Type getType()
    {
        return getNetType();
    }

    /** Called when initialization ends; a subclass resolves here what it had to defer. */
    protected void onEndInit(EventArgs e)
    {
    }
}
