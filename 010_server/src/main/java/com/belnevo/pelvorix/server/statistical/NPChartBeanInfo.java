package com.belnevo.pelvorix.server.statistical;

/**
 *      Exposes explicit beans properties for use in GUI builders.
*/
public class NPChartBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo
{
    /**
     *      Creates a new instance.
    */
    public NPChartBeanInfo()
    {
        // The described bean class is resolved from this BeanInfo class.
        super(beanInfoClassFor(NPChartBeanInfo.class));
    }
}
