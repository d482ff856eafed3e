/*
 * Builds BridgeBeanInfo from whatever beanInfoClassFor returns for this class.
 */
package com.belnevo.pelvorix.server;

public class ExtendedDataFieldChartSettingsBeanInfo extends BridgeBeanInfo {

    public ExtendedDataFieldChartSettingsBeanInfo() {
        super(beanInfoClassFor(ExtendedDataFieldChartSettingsBeanInfo.class));
    }
}
