/*
 * Supplies bean metadata by passing beanInfoClassFor of this class to the BridgeBeanInfo base.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class SpcChartBeanInfo extends BridgeBeanInfo
{
	public SpcChartBeanInfo()
	{
		super(beanInfoClassFor(SpcChartBeanInfo.class));
	}
}
