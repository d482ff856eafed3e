package com.belnevo.pelvorix.server;

public class LinearAxisScaleBeanInfo extends BridgeBeanInfo {

	/**
	 * Bean metadata comes from the class that BridgeBeanInfo.beanInfoClassFor resolves for this
	 * BeanInfo type.
	 */
	public LinearAxisScaleBeanInfo() {
		super(BridgeBeanInfo
				.beanInfoClassFor(LinearAxisScaleBeanInfo.class));
	}
}
