/*
 * Bean information class that hands its parent what BridgeBeanInfo.beanInfoClassFor returns for
 * this class.
 */
package com.belnevo.pelvorix.server;

public class DataAnalysisViewCollectionBeanInfo extends BridgeBeanInfo {
    public DataAnalysisViewCollectionBeanInfo() {
        super(BridgeBeanInfo.beanInfoClassFor(DataAnalysisViewCollectionBeanInfo.class));
    }
}
