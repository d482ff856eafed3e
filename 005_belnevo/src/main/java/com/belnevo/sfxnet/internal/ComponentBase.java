package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * Base of components: keeps the site it is given and asks it for services; disposing releases
 * what a subclass holds.
 */
public class ComponentBase extends com.belnevo.sfxnet.System.Object implements IComponent
{
    private transient ISite site;

    @Override
    public ISite getSite()
    {
        return site;
    }

    @Override
    public void setSite(ISite site)
    {
        this.site = site;
    }

    /**
     * The service the site offers for the type; null without a site.
     */
    public com.belnevo.sfxnet.System.Object getService(Type serviceType)
    {
        return site == null ? null : site.getService(serviceType);
    }

    public void dispose()
    {
    }

    public void flush()
    {
        dispose();
    }
}
