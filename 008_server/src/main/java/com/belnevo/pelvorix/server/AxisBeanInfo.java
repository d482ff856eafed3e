/*
 * Bean metadata class for Axis; all setup is delegated to BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server;

public class AxisBeanInfo
	extends BridgeBeanInfo
{
	public AxisBeanInfo()
	{
		super(beanInfoClassFor(AxisBeanInfo.class));
	}
}
