/*
 * Builds the bean metadata for AxisX from the class that beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class AxisXBeanInfo extends BridgeBeanInfo
{
	public AxisXBeanInfo()
	{
		super( beanInfoClassFor( AxisXBeanInfo.class ) );
	}
}
