/*
 * Builds the bean metadata for AxisSection from the class that beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class AxisSectionBeanInfo extends BridgeBeanInfo
{
	public AxisSectionBeanInfo()
	{
		super( beanInfoClassFor( AxisSectionBeanInfo.class ) );
	}
}
