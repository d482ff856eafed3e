package com.belnevo.pelvorix.server;

/*
Delegates to the bean info class of the same name in the beaninfo sub-package.
*/

public class CellAttributesBeanInfo extends BridgeBeanInfo
{
    public CellAttributesBeanInfo()
    {
        // Delegates to com.belnevo.pelvorix.server.beaninfo.CellAttributesBeanInfo when that
        // class loads.
        super(BridgeBeanInfo.beanInfoClassFor(CellAttributesBeanInfo.class));
    }

}
