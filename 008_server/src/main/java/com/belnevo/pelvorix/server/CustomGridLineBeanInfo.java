/*
 * Bean info for CustomGridLine, passing beanInfoClassFor's result for this class to
 * BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server;

public class CustomGridLineBeanInfo extends BridgeBeanInfo 
{
	public CustomGridLineBeanInfo() 
	{ 
		super(beanInfoClassFor(CustomGridLineBeanInfo.class)); 
	}
}
