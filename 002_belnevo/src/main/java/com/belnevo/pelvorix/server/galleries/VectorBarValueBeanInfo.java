package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * For internal use only.
 */
public class VectorBarValueBeanInfo extends BridgeBeanInfo {

	//constructor to initialize java bean descriptor
	public VectorBarValueBeanInfo() {
		// Looks up the descriptor class for this BeanInfo and gives it to BridgeBeanInfo.
		super(BridgeBeanInfo.beanInfoClassFor(VectorBarValueBeanInfo.class));
	}
}
