package com.belnevo.pelvorix.server;

/**
 * Provides JavaBeans Specification support for the Link type.
 *
 */
public class LinkBeanInfo extends BridgeBeanInfo
{
    /**
     * Initializes the bean information resolved for this bean info class.
     */
    public LinkBeanInfo()
    {
        // The lookup is keyed by this class, so each bean info passes its own class.
        super(BridgeBeanInfo.beanInfoClassFor(LinkBeanInfo.class));
    }
}
