/*
 * Bean info class that gives BridgeBeanInfo the class beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class PointLabelOrganizerBeanInfo extends BridgeBeanInfo {

    public PointLabelOrganizerBeanInfo() {
        super(beanInfoClassFor(PointLabelOrganizerBeanInfo.class));
    }
}
