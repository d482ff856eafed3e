/*
 * Bean info for CustomGridLineCollection, passing beanInfoClassFor's result to BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server;

public class CustomGridLineCollectionBeanInfo extends BridgeBeanInfo 
{
	public CustomGridLineCollectionBeanInfo() 
	{ 
		super(beanInfoClassFor(CustomGridLineCollectionBeanInfo.class)); 
	}
}
