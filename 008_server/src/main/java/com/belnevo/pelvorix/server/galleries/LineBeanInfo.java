/*
 * Builds its BridgeBeanInfo from the class that beanInfoClassFor returns for this type.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class LineBeanInfo extends BridgeBeanInfo {

	public LineBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(LineBeanInfo.class));
	}
}
