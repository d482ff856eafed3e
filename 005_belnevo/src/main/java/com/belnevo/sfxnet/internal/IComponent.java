package com.belnevo.sfxnet.internal;

/**
 * A component, which a container can site.
 */
public interface IComponent
{
    ISite getSite();

    void setSite(ISite site);
}
