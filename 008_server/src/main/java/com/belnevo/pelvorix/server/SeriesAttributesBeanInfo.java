/*
 * Bean info class that gives BridgeBeanInfo the class beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class SeriesAttributesBeanInfo extends BridgeBeanInfo {

    public SeriesAttributesBeanInfo() {
        super(beanInfoClassFor(SeriesAttributesBeanInfo.class));
    }

}
