package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class AxisSectionCollectionBeanInfo extends BridgeBeanInfo
{
	public AxisSectionCollectionBeanInfo()
	{
		// The base receives the class that BridgeBeanInfo.beanInfoClassFor returns for this
		// BeanInfo.
		super(BridgeBeanInfo.beanInfoClassFor(AxisSectionCollectionBeanInfo.class));
	}
}
