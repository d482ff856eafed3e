/*
 * Passes the bean-info class that BridgeBeanInfo.beanInfoClassFor finds for this class to
 * BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class ImageBorderBeanInfo extends BridgeBeanInfo {
	public ImageBorderBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(ImageBorderBeanInfo.class));
	}

}
