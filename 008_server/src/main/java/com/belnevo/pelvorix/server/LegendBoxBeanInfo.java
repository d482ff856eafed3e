package com.belnevo.pelvorix.server;

/**
 * Provides JavaBeans Specification support for the LegendBox type.
 *
 */
public class LegendBoxBeanInfo extends BridgeBeanInfo
{
    /**
     * Initializes the bean information resolved for this bean info class.
     */
    public LegendBoxBeanInfo()
    {
        // The lookup is keyed by this class, so each bean info passes its own class.
        super(BridgeBeanInfo.beanInfoClassFor(LegendBoxBeanInfo.class));
    }
}
