/*
 * Builds bean metadata from the class BridgeBeanInfo.beanInfoClassFor returns for this class.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class ColorBlenderBeanInfo extends BridgeBeanInfo
{

	public ColorBlenderBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(ColorBlenderBeanInfo.class));
	}
}
