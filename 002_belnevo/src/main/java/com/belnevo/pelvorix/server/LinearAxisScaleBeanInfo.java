package com.belnevo.pelvorix.server;

public class LinearAxisScaleBeanInfo extends BridgeBeanInfo {

	/**
	 * Bean metadata comes from the class that BridgeBeanInfo.getBeanInfoClass resolves for this
	 * BeanInfo type.
	 */
	public LinearAxisScaleBeanInfo() {
		super(BridgeBeanInfo
				.getBeanInfoClass(LinearAxisScaleBeanInfo.class));
	}
}
