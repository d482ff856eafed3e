/*
 * Bean info for CustomLegendItemCollection, built from whatever BridgeBeanInfo.beanInfoClassFor
 * returns for this class.
 */
package com.belnevo.pelvorix.server;

public class CustomLegendItemCollectionBeanInfo extends BridgeBeanInfo {
	public CustomLegendItemCollectionBeanInfo() { super(BridgeBeanInfo.beanInfoClassFor(CustomLegendItemCollectionBeanInfo.class)); }
}
