package com.belnevo.pelvorix.server;

/**
 * Provides JavaBeans Specification support for the LegendItemAttributesCollection type.
 *
 */
public class LegendItemAttributesCollectionBeanInfo extends BridgeBeanInfo
{
    /**
     * Initializes the bean information resolved for this bean info class.
     */
    public LegendItemAttributesCollectionBeanInfo()
    {
        // The lookup is keyed by this class, so each bean info must pass its own class here.
        super(BridgeBeanInfo.beanInfoClassFor(LegendItemAttributesCollectionBeanInfo.class));
    }
}
