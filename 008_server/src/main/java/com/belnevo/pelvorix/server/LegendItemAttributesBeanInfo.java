package com.belnevo.pelvorix.server;

/**
 * Provides JavaBeans Specification support for the LegendItemAttributes type.
 *
 */
public class LegendItemAttributesBeanInfo extends BridgeBeanInfo
{
    /**
     * Initializes the bean information resolved for this bean info class.
     */
    public LegendItemAttributesBeanInfo()
    {
        // The lookup is keyed by this class, so each bean info passes its own class here.
        super(BridgeBeanInfo.beanInfoClassFor(LegendItemAttributesBeanInfo.class));
    }
}
