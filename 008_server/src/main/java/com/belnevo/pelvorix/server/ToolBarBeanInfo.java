package com.belnevo.pelvorix.server;

public class ToolBarBeanInfo extends BridgeBeanInfo
{
	public ToolBarBeanInfo()
	{
		// Passes beanInfoClassFor of this class to BridgeBeanInfo.
		super(BridgeBeanInfo.beanInfoClassFor(ToolBarBeanInfo.class));
	}
}
