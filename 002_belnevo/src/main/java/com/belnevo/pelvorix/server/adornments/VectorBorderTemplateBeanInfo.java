package com.belnevo.pelvorix.server.adornments;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class VectorBorderTemplateBeanInfo extends BridgeBeanInfo {
	
	/**
	 * Bean metadata is resolved through getBeanInfoClass, with this BeanInfo class as the key.
	 */
	public VectorBorderTemplateBeanInfo() {
		super(getBeanInfoClass(VectorBorderTemplateBeanInfo.class));
	}
}
