package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class CurveBeanInfo extends BridgeBeanInfo {

	public CurveBeanInfo() {
		// Passes its own class to beanInfoClassFor and hands the result to the superclass.
		super(BridgeBeanInfo.beanInfoClassFor(CurveBeanInfo.class));
	}
}
