/*
 * Its only work is in the constructor: BridgeBeanInfo.beanInfoClassFor receives this class, and
 * the superclass receives that result.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * BeanInfo class for the AnnotationPolygon.
 */

public class AnnotationPolygonBeanInfo extends BridgeBeanInfo {

	public AnnotationPolygonBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(AnnotationPolygonBeanInfo.class));
	}

}
