/*
 * Bean info that hands BridgeBeanInfo the class it resolves for this type.
 */
package com.belnevo.pelvorix.server;

public class PercentageRangeConditionBeanInfo extends BridgeBeanInfo {

	public PercentageRangeConditionBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(PercentageRangeConditionBeanInfo.class));
	}
}
