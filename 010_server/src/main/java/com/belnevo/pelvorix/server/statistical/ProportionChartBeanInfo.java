package com.belnevo.pelvorix.server.statistical;

/**
 *      Exposes explicit beans properties for use in GUI builders.
*/
public class ProportionChartBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo
{
    /**
     *      Creates a new instance.
    */
    public ProportionChartBeanInfo()
    {
        // The described bean class is resolved from this BeanInfo class.
        super(beanInfoClassFor(ProportionChartBeanInfo.class));
    }
}
