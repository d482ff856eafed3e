/*
 * JavaBeans BeanInfo for BorderAttributes, built from the class beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class BorderAttributesBeanInfo extends BridgeBeanInfo {
	public BorderAttributesBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(BorderAttributesBeanInfo.class));
	}	
}
