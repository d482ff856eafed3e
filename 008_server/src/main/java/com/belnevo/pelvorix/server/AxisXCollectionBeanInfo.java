/*
 * JavaBeans BeanInfo for AxisXCollection, built from the class beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class AxisXCollectionBeanInfo extends BridgeBeanInfo {
	public AxisXCollectionBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(AxisXCollectionBeanInfo.class));
	}	
}
