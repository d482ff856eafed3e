/*
 * Bean info for GlobalAttributes, taken from BridgeBeanInfo.beanInfoClassFor.
 */
package com.belnevo.pelvorix.server;

public class GlobalAttributesBeanInfo extends BridgeBeanInfo {
	public GlobalAttributesBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(GlobalAttributesBeanInfo.class));
	}
}
