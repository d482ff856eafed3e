package com.belnevo.pelvorix.server.statistical;

/**
 *      Exposes explicit beans properties for use in GUI builders.
*/
public class IntervalChartWithNormalBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo
{
    /**
     *      Creates a new instance.
    */
    public IntervalChartWithNormalBeanInfo()
    {
        // The described bean class is resolved from this BeanInfo class rather than named
        // directly.
        super(beanInfoClassFor(IntervalChartWithNormalBeanInfo.class));
    }
}
