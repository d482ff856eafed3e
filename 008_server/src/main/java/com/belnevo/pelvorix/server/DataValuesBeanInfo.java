/*
 * Passes beanInfoClassFor's result for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.pelvorix.server;

public class DataValuesBeanInfo extends BridgeBeanInfo {

    public DataValuesBeanInfo()
    {
        super(beanInfoClassFor(DataValuesBeanInfo.class));
    }
}
