/*
 * Supplies bean metadata for HighlightLegendAttributes through the shared bridge base, keyed by
 * this class.
 */
package com.belnevo.pelvorix.server;

/**
BeanInfo for HighlightLegendAttributes beans.
*/
public class HighlightLegendAttributesBeanInfo extends BridgeBeanInfo {

	public HighlightLegendAttributesBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(HighlightLegendAttributesBeanInfo.class));
	}

}
