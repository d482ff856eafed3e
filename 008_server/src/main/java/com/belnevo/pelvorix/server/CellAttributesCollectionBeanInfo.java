package com.belnevo.pelvorix.server;

/*
Delegates to the bean info class of the same name in the beaninfo sub-package.
*/

public class CellAttributesCollectionBeanInfo extends BridgeBeanInfo
{
    public CellAttributesCollectionBeanInfo()
    {
        // Delegates to com.belnevo.pelvorix.server.beaninfo.CellAttributesCollectionBeanInfo
        // when that class loads.
        super(BridgeBeanInfo.beanInfoClassFor(CellAttributesCollectionBeanInfo.class));
    }

}
