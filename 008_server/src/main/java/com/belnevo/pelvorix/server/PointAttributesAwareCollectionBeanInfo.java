/*
 * Bean info class that passes BridgeBeanInfo the class that beanInfoClassFor returns for itself.
 */
package com.belnevo.pelvorix.server;

public class PointAttributesAwareCollectionBeanInfo extends BridgeBeanInfo {
	public PointAttributesAwareCollectionBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(PointAttributesAwareCollectionBeanInfo.class));
	}
	
}
