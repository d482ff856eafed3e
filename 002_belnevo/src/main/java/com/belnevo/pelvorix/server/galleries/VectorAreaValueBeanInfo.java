package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * For internal use only.
 */
public class VectorAreaValueBeanInfo extends BridgeBeanInfo {

	//constructor to initialize java bean descriptor
	public VectorAreaValueBeanInfo() {
		// The bean descriptor is looked up by this BeanInfo class and passed to BridgeBeanInfo.
		super(BridgeBeanInfo.beanInfoClassFor(VectorAreaValueBeanInfo.class));
	}
}
