package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * Beans Information for {@link XChart }
 *
 */
public class XChartBeanInfo extends BridgeBeanInfo
{
    /**
     * Standard constructor
     */
    public XChartBeanInfo()
    {
        // The bean descriptors are derived from this class's own type rather than built here.
        super(BridgeBeanInfo.beanInfoClassFor(XChartBeanInfo.class));
    }
}
