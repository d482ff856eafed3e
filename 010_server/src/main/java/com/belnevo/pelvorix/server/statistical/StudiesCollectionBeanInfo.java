/*
 * Passes the class that BridgeBeanInfo.beanInfoClassFor returns for StudiesCollectionBeanInfo to
 * the BridgeBeanInfo constructor, adding nothing else.
 */
package com.belnevo.pelvorix.server.statistical;

public class StudiesCollectionBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo {
    public StudiesCollectionBeanInfo() {
        super(com.belnevo.pelvorix.server.BridgeBeanInfo.beanInfoClassFor(StudiesCollectionBeanInfo.class));
    }
}
