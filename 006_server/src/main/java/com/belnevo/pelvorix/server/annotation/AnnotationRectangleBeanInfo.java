/*
 * Asks BridgeBeanInfo.beanInfoClassFor for a value keyed by this BeanInfo class, then uses it to
 * build the superclass.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * BeanInfo class for the AnnotationRectangle.
 */

public class AnnotationRectangleBeanInfo extends BridgeBeanInfo {

	public AnnotationRectangleBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(AnnotationRectangleBeanInfo.class));
	}

}
