/*
 * Bean metadata class for AxisCollection; all setup is delegated to BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server;

public class AxisCollectionBeanInfo
	extends BridgeBeanInfo
{
	public AxisCollectionBeanInfo()
	{
		super(beanInfoClassFor(AxisCollectionBeanInfo.class));
	}
}
