package com.belnevo.pelvorix.server;

/**
 * Provides JavaBeans Specification support for the LineAttributes type.
 *
 */
public class LineAttributesBeanInfo extends BridgeBeanInfo
{
    /**
     * Initializes the bean information resolved for this bean info class.
     */
    public LineAttributesBeanInfo()
    {
        // The lookup is keyed by this class, so each bean info passes its own class.
        super(BridgeBeanInfo.beanInfoClassFor(LineAttributesBeanInfo.class));
    }
}
