package com.belnevo.pelvorix.server.adornments;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class VectorBorderTemplateBeanInfo extends BridgeBeanInfo {
	
	/**
	 * Bean metadata is resolved through beanInfoClassFor, with this BeanInfo class as the key.
	 */
	public VectorBorderTemplateBeanInfo() {
		super(beanInfoClassFor(VectorBorderTemplateBeanInfo.class));
	}
}
