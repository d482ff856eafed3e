package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * For internal use only.
 */
public class VectorBubbleValueBeanInfo extends BridgeBeanInfo {

	//constructor to initialize java bean descriptor
	public VectorBubbleValueBeanInfo() {
		// Fetches the descriptor class for this BeanInfo and passes it to BridgeBeanInfo.
		super(BridgeBeanInfo.beanInfoClassFor(VectorBubbleValueBeanInfo.class));
	}
}
