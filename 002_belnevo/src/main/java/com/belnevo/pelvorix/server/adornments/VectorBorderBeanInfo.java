package com.belnevo.pelvorix.server.adornments;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * Bean metadata is resolved through beanInfoClassFor, with this BeanInfo class as the key.
 */
public class VectorBorderBeanInfo extends BridgeBeanInfo {
	
	public VectorBorderBeanInfo() {
		super(beanInfoClassFor(VectorBorderBeanInfo.class));
	}
}
