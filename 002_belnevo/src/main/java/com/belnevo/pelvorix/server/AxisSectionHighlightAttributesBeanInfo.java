/*
 * The JavaBeans Introspector matches this class to AxisSectionHighlightAttributes by name, and its
 * constructor only passes its own class to the BridgeBeanInfo base.
 */
package com.belnevo.pelvorix.server;

public class AxisSectionHighlightAttributesBeanInfo extends BridgeBeanInfo {

	public AxisSectionHighlightAttributesBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(AxisSectionHighlightAttributesBeanInfo.class));
	}
}
