/*
 * The Introspector matches this to AxisSectionValue by name, and its constructor hands its own
 * class to BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server;

public class AxisSectionValueBeanInfo extends BridgeBeanInfo {

	public AxisSectionValueBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(AxisSectionValueBeanInfo.class));
	}
}
