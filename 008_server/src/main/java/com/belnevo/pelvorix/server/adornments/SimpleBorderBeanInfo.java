/*
 * Passes the bean-info class that BridgeBeanInfo.beanInfoClassFor finds for this class to
 * BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class SimpleBorderBeanInfo extends BridgeBeanInfo {
	public SimpleBorderBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(SimpleBorderBeanInfo.class));
	}

}
