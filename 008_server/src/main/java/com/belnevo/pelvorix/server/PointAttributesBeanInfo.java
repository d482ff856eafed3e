/*
 * Bean info that hands BridgeBeanInfo the class beanInfoClassFor resolves for it.
 */
package com.belnevo.pelvorix.server;

public class PointAttributesBeanInfo extends BridgeBeanInfo {
	public PointAttributesBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(PointAttributesBeanInfo.class));
	}
	
}
