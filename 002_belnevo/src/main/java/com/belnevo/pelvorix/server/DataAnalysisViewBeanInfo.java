/*
 * Builds bean information by passing its own class to beanInfoClassFor.
 */
package com.belnevo.pelvorix.server;

public class DataAnalysisViewBeanInfo extends BridgeBeanInfo
{
	public DataAnalysisViewBeanInfo()
	{
		super(beanInfoClassFor(DataAnalysisViewBeanInfo.class));
	}
}
