/*
 * Passes beanInfoClassFor's result for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.pelvorix.server;

public class DataSourceSettingsBeanInfo extends BridgeBeanInfo {

    public DataSourceSettingsBeanInfo()
    {
        super(beanInfoClassFor(DataSourceSettingsBeanInfo.class));
    }
}
