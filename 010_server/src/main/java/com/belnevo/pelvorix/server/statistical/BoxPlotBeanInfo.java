/*
 * Supplies BoxPlot bean metadata via the class that BridgeBeanInfo.beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class BoxPlotBeanInfo extends BridgeBeanInfo
{
    public BoxPlotBeanInfo()
    {
        super(BridgeBeanInfo.beanInfoClassFor(BoxPlotBeanInfo.class));
    }
}
