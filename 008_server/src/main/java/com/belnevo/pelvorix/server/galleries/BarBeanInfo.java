/*
 * Builds its BridgeBeanInfo from the class that beanInfoClassFor returns for this type.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class BarBeanInfo extends BridgeBeanInfo {

	public BarBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(BarBeanInfo.class));
	}
}
