/*
 * Supplies bean info from BridgeBeanInfo.beanInfoClassFor applied to this class.
 */
package com.belnevo.pelvorix.server;

/**
 <p>Bean info for SectionCondition.</p>

 */
public class SectionConditionBeanInfo extends BridgeBeanInfo
{
	public SectionConditionBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(SectionConditionBeanInfo.class));
	}
}
