package com.belnevo.pelvorix.server.statistical;

/**
 *      Exposes explicit beans properties for use in GUI builders.
*/
public class RChartBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo
{
    /**
     *      Creates a new instance.
    */
    public RChartBeanInfo()
    {
        // The described bean class is resolved from this BeanInfo class.
        super(beanInfoClassFor(RChartBeanInfo.class));
    }
}
