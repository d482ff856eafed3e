/*
 * Builds its BridgeBeanInfo from the class that beanInfoClassFor returns for this type.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class ParetoBeanInfo extends BridgeBeanInfo {

	public ParetoBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(ParetoBeanInfo.class));
	}
}
