/*
 * JavaBeans BeanInfo for AxisYCollection, built from the class beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class AxisYCollectionBeanInfo extends BridgeBeanInfo {
	public AxisYCollectionBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(AxisYCollectionBeanInfo.class));
	}	
}
