/*
 * Supplies JavaBeans bean info for SelectionAttributes, built by BridgeBeanInfo from this class.
 */
package com.belnevo.pelvorix.server;

public class SelectionAttributesBeanInfo extends BridgeBeanInfo
{
	public SelectionAttributesBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(SelectionAttributesBeanInfo.class));
	}
}
