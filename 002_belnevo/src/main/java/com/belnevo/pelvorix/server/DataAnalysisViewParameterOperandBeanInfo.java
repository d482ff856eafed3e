/*
 * Bean information class passing its parent the class from BridgeBeanInfo.beanInfoClassFor for
 * itself.
 */
package com.belnevo.pelvorix.server;

public class DataAnalysisViewParameterOperandBeanInfo extends BridgeBeanInfo {
    public DataAnalysisViewParameterOperandBeanInfo() {
        super(BridgeBeanInfo.beanInfoClassFor(DataAnalysisViewParameterOperandBeanInfo.class));
    }
}
