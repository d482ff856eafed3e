package com.belnevo.pelvorix.server;

/*
Delegates to the bean info class of the same name in the beaninfo sub-package.
*/

public class ChartBeanInfo extends BridgeBeanInfo
{
    public ChartBeanInfo()
    {
        // Delegates to com.belnevo.pelvorix.server.beaninfo.ChartBeanInfo when that class loads.
        super(BridgeBeanInfo.beanInfoClassFor(ChartBeanInfo.class));
    }

}
