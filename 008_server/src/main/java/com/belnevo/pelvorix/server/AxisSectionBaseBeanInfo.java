/*
 * Builds the bean metadata for AxisSectionBase from the class that beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class AxisSectionBaseBeanInfo extends BridgeBeanInfo
{
	public AxisSectionBaseBeanInfo()
	{
		super( beanInfoClassFor( AxisSectionBaseBeanInfo.class ) );
	}
}
