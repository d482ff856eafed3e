package com.belnevo.pelvorix.server.statistical;

/**
 *      Exposes explicit beans properties for use in GUI builders.
*/
public class LegendBoxBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo
{
    /**
     *      Creates a new instance.
    */
    public LegendBoxBeanInfo()
    {
        // The described bean class is resolved from this BeanInfo class.
        super(beanInfoClassFor(LegendBoxBeanInfo.class));
    }
}
