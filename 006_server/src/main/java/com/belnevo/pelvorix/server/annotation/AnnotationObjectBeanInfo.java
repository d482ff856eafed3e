/*
 * Passes its own Class object to BridgeBeanInfo.beanInfoClassFor and hands the result to the
 * superclass constructor.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * BeanInfo class for the AnnotationObject.
 */

public class AnnotationObjectBeanInfo extends BridgeBeanInfo {

	public AnnotationObjectBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(AnnotationObjectBeanInfo.class));
	}

}
