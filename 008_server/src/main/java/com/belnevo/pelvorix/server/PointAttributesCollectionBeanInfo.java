/*
 * Bean info class built from what BridgeBeanInfo.beanInfoClassFor returns for this class.
 */
package com.belnevo.pelvorix.server;

public class PointAttributesCollectionBeanInfo extends BridgeBeanInfo {
	public PointAttributesCollectionBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(PointAttributesCollectionBeanInfo.class));
	}
	
}
