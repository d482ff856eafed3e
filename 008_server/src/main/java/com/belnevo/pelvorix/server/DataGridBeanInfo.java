/*
 * Passes beanInfoClassFor's result for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.pelvorix.server;

public class DataGridBeanInfo extends BridgeBeanInfo {

    public DataGridBeanInfo()
    {
        super(beanInfoClassFor(DataGridBeanInfo.class));
    }
}
