package com.belnevo.pelvorix.server;

public class ToolBarItemBeanInfo extends BridgeBeanInfo
{
	public ToolBarItemBeanInfo()
	{
		// Passes beanInfoClassFor of this class to BridgeBeanInfo.
		super(BridgeBeanInfo.beanInfoClassFor(ToolBarItemBeanInfo.class));
	}
}
