/*
 * Builds its BridgeBeanInfo from the class that beanInfoClassFor returns for this type.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class PieBeanInfo extends BridgeBeanInfo {

	public PieBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(PieBeanInfo.class));
	}
}
