/*
 * Supplies bean info from BridgeBeanInfo.beanInfoClassFor applied to this class.
 */
package com.belnevo.pelvorix.server;

/**
 <p>Bean info for RangeConditionBase.</p>

 */
public class RangeConditionBaseBeanInfo extends BridgeBeanInfo
{
	public RangeConditionBaseBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(RangeConditionBaseBeanInfo.class));
	}
}
