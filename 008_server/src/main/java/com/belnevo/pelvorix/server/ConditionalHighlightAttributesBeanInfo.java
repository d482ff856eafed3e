/*
 * Bean info for ConditionalHighlightAttributes, passing beanInfoClassFor's result for this class
 * to BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server;

public class ConditionalHighlightAttributesBeanInfo extends BridgeBeanInfo 
{
	public ConditionalHighlightAttributesBeanInfo() 
	{ 
		super(beanInfoClassFor(ConditionalHighlightAttributesBeanInfo.class)); 
	}
}
