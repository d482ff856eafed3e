/*
 * Bean information class handing its parent BridgeBeanInfo.beanInfoClassFor's result.
 */
package com.belnevo.pelvorix.server;

public class DataFieldChartExtensionsBeanInfo extends BridgeBeanInfo {
    public DataFieldChartExtensionsBeanInfo() {
        super(BridgeBeanInfo.beanInfoClassFor(DataFieldChartExtensionsBeanInfo.class));
    }
}
