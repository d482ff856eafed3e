/*
 * Supplies bean introspection for CustomGridLineCondition through the class that
 * BridgeBeanInfo.beanInfoClassFor resolves.
 */
package com.belnevo.pelvorix.server;

/*
 * Information for the bean CustomGridLineCondition.
 */
public class CustomGridLineConditionBeanInfo extends BridgeBeanInfo
{
	public CustomGridLineConditionBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(CustomGridLineConditionBeanInfo.class));		
	}
}
