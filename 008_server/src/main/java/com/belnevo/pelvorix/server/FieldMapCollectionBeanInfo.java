/*
 * Bean info for FieldMapCollection, taken from BridgeBeanInfo.beanInfoClassFor.
 */
package com.belnevo.pelvorix.server;

public class FieldMapCollectionBeanInfo extends BridgeBeanInfo {
	public FieldMapCollectionBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(FieldMapCollectionBeanInfo.class));
	}
}
