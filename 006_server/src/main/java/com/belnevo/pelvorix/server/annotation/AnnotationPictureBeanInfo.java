/*
 * Constructs its BridgeBeanInfo base from whatever BridgeBeanInfo.beanInfoClassFor returns for
 * this class's own Class object.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * BeanInfo class for the AnnotationPicture.
 */

public class AnnotationPictureBeanInfo extends BridgeBeanInfo {

	public AnnotationPictureBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(AnnotationPictureBeanInfo.class));
	}

}
