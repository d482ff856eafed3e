package com.belnevo.pelvorix.server.statistical;

/**
 *      Exposes explicit beans properties for use in GUI builders.
*/
public class RegressionBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo
{
    /**
     *      Creates a new instance.
    */
    public RegressionBeanInfo()
    {
        // The described bean class is resolved from this BeanInfo class.
        super(beanInfoClassFor(RegressionBeanInfo.class));
    }
}
