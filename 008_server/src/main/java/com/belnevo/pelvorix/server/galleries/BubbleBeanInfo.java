package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class BubbleBeanInfo extends BridgeBeanInfo {

	public BubbleBeanInfo() {
		// Its own class goes to beanInfoClassFor, and the result goes to the superclass.
		super(BridgeBeanInfo.beanInfoClassFor(BubbleBeanInfo.class));
	}
}
