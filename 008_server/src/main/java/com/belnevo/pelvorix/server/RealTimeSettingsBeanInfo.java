/*
 * Bean info class that gives BridgeBeanInfo the class beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class RealTimeSettingsBeanInfo extends BridgeBeanInfo {

    public RealTimeSettingsBeanInfo() {
        super(beanInfoClassFor(RealTimeSettingsBeanInfo.class));
    }
}
