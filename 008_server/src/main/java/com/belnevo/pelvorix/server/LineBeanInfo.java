package com.belnevo.pelvorix.server;

/**
 * Provides JavaBeans Specification support for the Line type.
 *
 */
public class LineBeanInfo extends BridgeBeanInfo
{
    /**
     * Initializes the bean information resolved for this bean info class.
     */
    public LineBeanInfo()
    {
        // The lookup is keyed by this class, so each bean info passes its own class.
        super(BridgeBeanInfo.beanInfoClassFor(LineBeanInfo.class));
    }
}
