/*
 * Bean info class that passes BridgeBeanInfo the class beanInfoClassFor returns for it.
 */
package com.belnevo.pelvorix.server;

public class PointLabelAttributesBeanInfo extends BridgeBeanInfo {
	public PointLabelAttributesBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(PointLabelAttributesBeanInfo.class));
	}
	
}
