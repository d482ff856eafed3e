package com.belnevo.pelvorix.server;

/**
 * Passes the class from BridgeBeanInfo.beanInfoClassFor for this class to the base constructor.
 */
public class ComplexDataConditionBeanInfo extends BridgeBeanInfo
{
	public ComplexDataConditionBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(ComplexDataConditionBeanInfo.class));
	}
}
