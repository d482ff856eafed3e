/*
 * Supplies bean metadata for HighlightAttributes through the shared bridge base class.
 */
package com.belnevo.pelvorix.server;

/**
BeanInfo for HighlightAttributes beans.
*/
public class HighlightAttributesBeanInfo extends BridgeBeanInfo {

	public HighlightAttributesBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(HighlightAttributesBeanInfo.class));
	}

}
