/*
 * Builds the bean metadata for AxisSectionCollection from the class that beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class AxisSectionCollectionBeanInfo extends BridgeBeanInfo
{
	public AxisSectionCollectionBeanInfo()
	{
		super( beanInfoClassFor( AxisSectionCollectionBeanInfo.class ) );
	}
}
