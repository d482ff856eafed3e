/*
 * Supplies bean metadata for HighlightDataGridAttributes through the shared bridge base, keyed by
 * this class.
 */
package com.belnevo.pelvorix.server;

/**
BeanInfo for HighlightDataGridAttributes beans.
*/
public class HighlightDataGridAttributesBeanInfo extends BridgeBeanInfo {

	public HighlightDataGridAttributesBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(HighlightDataGridAttributesBeanInfo.class));
	}

}
