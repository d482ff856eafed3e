/*
 * Supplies bean info from BridgeBeanInfo.beanInfoClassFor applied to this class.
 */
package com.belnevo.pelvorix.server;

/**
 <p>Bean info for RangeCondition.</p>

 */
public class RangeConditionBeanInfo extends BridgeBeanInfo
{
	public RangeConditionBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(RangeConditionBeanInfo.class));
	}
}
