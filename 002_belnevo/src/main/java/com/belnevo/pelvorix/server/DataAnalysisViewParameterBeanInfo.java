/*
 * Bean information class passing the parent BridgeBeanInfo.beanInfoClassFor's result for this
 * class.
 */
package com.belnevo.pelvorix.server;

public class DataAnalysisViewParameterBeanInfo extends BridgeBeanInfo {
    public DataAnalysisViewParameterBeanInfo() {
        super(BridgeBeanInfo.beanInfoClassFor(DataAnalysisViewParameterBeanInfo.class));
    }
}
