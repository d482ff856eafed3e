package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class ConditionalAttributesCollectionBeanInfo extends BridgeBeanInfo
{
	public ConditionalAttributesCollectionBeanInfo()
	{
		// The base receives the class that BridgeBeanInfo.beanInfoClassFor returns for this
		// BeanInfo.
		super(BridgeBeanInfo.beanInfoClassFor(ConditionalAttributesCollectionBeanInfo.class));
	}
}
