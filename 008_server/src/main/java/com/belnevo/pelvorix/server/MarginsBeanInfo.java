package com.belnevo.pelvorix.server;

/**
 * Provides JavaBeans Specification support for the Margins type.
 *
 */
public class MarginsBeanInfo extends BridgeBeanInfo
{
    /**
     * Initializes the bean information resolved for this bean info class.
     */
    public MarginsBeanInfo()
    {
        // The lookup is keyed by this class, so each bean info passes its own class.
        super(BridgeBeanInfo.beanInfoClassFor(MarginsBeanInfo.class));
    }
}
