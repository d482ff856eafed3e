/*
 * Bean info for CustomLegendItem, built from whatever BridgeBeanInfo.beanInfoClassFor returns for
 * this class.
 */
package com.belnevo.pelvorix.server;

public class CustomLegendItemBeanInfo extends BridgeBeanInfo {
	public CustomLegendItemBeanInfo() { super(BridgeBeanInfo.beanInfoClassFor(CustomLegendItemBeanInfo.class)); }
}
