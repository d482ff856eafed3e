/*
 * Gives BridgeBeanInfo the value beanInfoClassFor derives from this bean-info class.
 */
package com.belnevo.pelvorix.server;

public class CommandBeanInfo extends BridgeBeanInfo
{
	public CommandBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(CommandBeanInfo.class));
	}
}
