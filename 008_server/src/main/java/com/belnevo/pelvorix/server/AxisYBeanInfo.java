/*
 * JavaBeans BeanInfo for AxisY, built from the class beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class AxisYBeanInfo extends BridgeBeanInfo {
	public AxisYBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(AxisYBeanInfo.class));
	}	
}
